/*
 * Default handler for the "more" link when a gallery is bound; it calls the helper's openGallery,
 * which opens the organisation list.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class OpenProfileClickListener implements View.OnClickListener
{
    final GalleryUserInfoHelper owner;

    OpenProfileClickListener(GalleryUserInfoHelper owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.openGallery();
    }
}
