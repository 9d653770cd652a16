/*
 * Default handler for the "more" link when a user is bound; it calls the helper's openProfile,
 * which opens the talent list.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class OpenGalleryPageClickListener implements View.OnClickListener
{
    final GalleryUserInfoHelper owner;

    OpenGalleryPageClickListener(GalleryUserInfoHelper owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.openProfile();
    }
}
