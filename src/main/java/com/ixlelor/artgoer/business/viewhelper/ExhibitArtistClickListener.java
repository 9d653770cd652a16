/*
 * Handles taps on the avatar and name of a row in ExhibitHorizontalHolder, and opens a different
 * screen depending on the row type fixed when the listener was built.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ExhibitArtistModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitArtistClickListener implements View.OnClickListener {

    final ExhibitHorizontalHolder holder;
    final int type;
    final ExhibitArtistModel artist;

    ExhibitArtistClickListener(ExhibitHorizontalHolder holder, int type, ExhibitArtistModel artist) {
        this.holder = holder;
        this.type = type;
        this.artist = artist;
    }

    @Override
    public void onClick(View v) {

        // 判断类型 画展或作品
        if (type == 0) {
            // Type 0 navigates by the artist's galleryId and type 1 by the artist's own id. Any
            // other type makes the tap do nothing.
            ActivityNavigator.openPersonalComment(holder.context, artist.galleryId);
        } else if (type == 1) {
            ActivityNavigator.openArtgoerUser(holder.context, artist.id);
        }
    }
}
