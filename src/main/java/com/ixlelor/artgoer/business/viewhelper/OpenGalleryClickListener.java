/*
 * Click handler on the gallery header image's parent; it opens the gallery's home page through
 * openGalleryById with the id captured at bind time.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class OpenGalleryClickListener implements View.OnClickListener
{
    final GalleryUserInfoHelper owner;

    final int galleryId;

    OpenGalleryClickListener(GalleryUserInfoHelper owner, int galleryId)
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
