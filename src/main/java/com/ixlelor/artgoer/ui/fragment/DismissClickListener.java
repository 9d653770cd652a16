/*
 * Reads the fragment's deleteDialog when tapped, so that field must hold the dialog before this
 * listener can be tapped.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

/**
 * The delete dialog's no button: closes the dialog.
 */
class DismissClickListener implements View.OnClickListener
{
    final ArtistWorksFragment fragment;

    DismissClickListener(ArtistWorksFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.deleteDialog.dismiss();
    }
}
