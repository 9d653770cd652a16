/*
 * Confirm listener built with the ids string to delete. A click calls the fragment's deleteWorks
 * with that string, then dismisses the fragment's deleteDialog.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

/**
 * The delete dialog's yes button: deletes the given works and closes the dialog.
 */
class ActionClickListener3 implements View.OnClickListener
{
    final ArtistWorksFragment fragment;
    final String ids;

    ActionClickListener3(ArtistWorksFragment fragment, String ids)
    {
        this.fragment = fragment;
        this.ids = ids;
    }

    @Override
    public void onClick(View v)
    {
        fragment.deleteWorks(ids);
        fragment.deleteDialog.dismiss();
    }
}
