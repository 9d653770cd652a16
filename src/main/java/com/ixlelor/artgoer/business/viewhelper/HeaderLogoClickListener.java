/*
 * Opens the card's header logo URL through ActivityNavigator.openSingleBigImage when the logo is
 * tapped, using the card helper's context.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class HeaderLogoClickListener implements View.OnClickListener
{
    final GalleryCardHelper owner;

    final String imageUrl;

    HeaderLogoClickListener(GalleryCardHelper owner, String imageUrl)
    {
        this.owner = owner;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v)
    {
        ActivityNavigator.openSingleBigImage(owner.context, imageUrl);
    }
}
