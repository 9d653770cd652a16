/*
 * Close-button handler inside the description dialog; it dismisses the helper's cached dialog,
 * which showDescDialog can show again later.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener
{
    final GalleryCardHelper owner;

    DialogCloseClickListener(GalleryCardHelper owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.descDialog.dismiss();
    }
}
