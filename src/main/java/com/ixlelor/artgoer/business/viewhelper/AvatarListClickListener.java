/*
 * Opens the fans screen for one gallery when the row of liker avatars on a card is tapped, using
 * the card helper's context.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class AvatarListClickListener implements View.OnClickListener
{
    final GalleryCardHelper owner;

    final int galleryId;

    AvatarListClickListener(GalleryCardHelper owner, int galleryId)
    {
        this.owner = owner;
        this.galleryId = galleryId;
    }

    @Override
    public void onClick(View v)
    {
        // galleryId is the value captured when setAvatars last drew this card's avatars.
        ActivityNavigator.openWorksFans(owner.context, galleryId, 0);
    }
}
