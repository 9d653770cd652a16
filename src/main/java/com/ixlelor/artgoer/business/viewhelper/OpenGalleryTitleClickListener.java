/*
 * Click handler on the title row when a gallery is bound; it opens that gallery's home page via
 * openGalleryById with the id captured at bind time.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class OpenGalleryTitleClickListener implements View.OnClickListener
{
    final GalleryUserInfoHelper owner;

    final int galleryId;

    OpenGalleryTitleClickListener(GalleryUserInfoHelper owner, int galleryId)
    {
        this.owner = owner;
        this.galleryId = galleryId;
    }

    @Override
    public void onClick(View v)
    {
        owner.openGalleryById(galleryId);
    }
}
