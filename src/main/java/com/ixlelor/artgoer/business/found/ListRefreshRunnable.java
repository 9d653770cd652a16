/*
 * Starts a fresh load by resetting to page 1 and emptying items before requesting replacement
 * data.
 */
package com.ixlelor.artgoer.business.found;

class ListRefreshRunnable implements Runnable {
    final FoundSpeakListFragment fragment;

    ListRefreshRunnable(FoundSpeakListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pageIndex = 1;
        fragment.items.clear();
        fragment.loadData(true, true);
    }
}
