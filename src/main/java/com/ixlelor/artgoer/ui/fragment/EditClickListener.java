/*
 * Handles the title bar's right button: in edit mode with works ticked it asks to delete them,
 * otherwise it toggles edit mode.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

class EditClickListener implements View.OnClickListener
{
    final ArtistWorksFragment fragment;
    
    EditClickListener(ArtistWorksFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        if (fragment.editMode && fragment.selectedIds.size() > 0) {
            // List.toString gives e.g. "[3, 7]"; trimming the brackets leaves "3, 7".
            String ids = fragment.selectedIds.toString();
            fragment.showDeleteDialog(v, ids.substring(1, ids.length() - 1));
        } else {
            fragment.toggleEditMode();
        }
    }
}
