/*
 * Handles the follow button on an exhibit row. For a logged-in user it calls
 * SocialRequests.loadCollection for the gallery id, with a GalleryAttentionResponseHandler bound
 * to the same row and gallery. Anyone else is sent to the login screen.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.SocialRequests;

class GalleryCollectClickListener implements View.OnClickListener {
    final ExhibitItemHolder holder;
    final GalleryModel gallery;
    GalleryCollectClickListener(ExhibitItemHolder holder,GalleryModel gallery){
        this.holder = holder;
        this.gallery = gallery;
    }
    @Override
    public void onClick(View v) {
        if (UserInfoModel.getInstance().isLogin()) {
            SocialRequests.loadCollection(holder.context, gallery.id, new GalleryAttentionResponseHandler(holder,  gallery));
        } else {
            ActivityNavigator.openLogin(holder.context);
        }
    }
}
