/*
 * Task posted by WorkDetailFragment's handler; when run, it starts the work detail request.
 */
package com.ixlelor.artgoer.ui.fragment;

class DetailLoadRunnable implements Runnable
{
    final WorkDetailFragment fragment;
    
    DetailLoadRunnable(WorkDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        fragment.loadWorkDetail();
    }
}
