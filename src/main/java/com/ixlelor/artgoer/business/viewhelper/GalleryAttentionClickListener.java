/*
 * Attention-button handler for a bound gallery. It reads gallery.attention at click time: once
 * followed it opens the gallery's home page, otherwise it sends a follow request whose success
 * sets that flag.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GalleryModel;

class GalleryAttentionClickListener implements View.OnClickListener
{
    final GalleryUserInfoHelper owner;

    final GalleryModel gallery;

    GalleryAttentionClickListener(GalleryUserInfoHelper owner, GalleryModel gallery)
    {
        this.owner = owner;
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v)
    {
        if (gallery.attention)
        {
            owner.openGalleryById(gallery.id);
        }
        else
        {
            owner.followGallery(gallery);
        }
    }
}
