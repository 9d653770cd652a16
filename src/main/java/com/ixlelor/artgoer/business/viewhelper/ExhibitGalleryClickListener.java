/*
 * Handles taps on the avatar and name of a row in ExhibitRecyclerHolder, and chooses the
 * destination from the type fixed when the listener was built.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ExhibitArtistModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitGalleryClickListener implements View.OnClickListener {

    final ExhibitRecyclerHolder holder;
    final int type;
    final ExhibitArtistModel artist;

    ExhibitGalleryClickListener(ExhibitRecyclerHolder holder, int type, ExhibitArtistModel artist) {
        this.holder = holder;
        this.type = type;
        this.artist = artist;
    }

    @Override
    public void onClick(View v) {

        // 判断类型 画展或作品
        if (type == 0) {
            // Type 0 opens the organization page for galleryId with a null third argument. Type 1
            // opens the user by id, and any other type does nothing.
            ActivityNavigator.openOrganizationHomePage(holder.context, artist.galleryId, null);
        } else if (type == 1){
            ActivityNavigator.openArtgoerUser(holder.context, artist.id);
        }
    }
}
