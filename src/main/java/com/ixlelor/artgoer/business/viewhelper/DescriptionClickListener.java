/*
 * Click handler on the card's organisation text; it asks GalleryCardHelper to show the gallery's
 * description page in a dialog.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GalleryModel;

class DescriptionClickListener implements View.OnClickListener
{
    final GalleryCardHelper owner;

    final GalleryModel gallery;

    DescriptionClickListener(GalleryCardHelper owner, GalleryModel gallery)
    {
        this.owner = owner;
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v)
    {
        // galleryDesc is read at click time, and showDescDialog does nothing when it is empty.
        owner.showDescDialog(gallery.galleryDesc);
    }
}
