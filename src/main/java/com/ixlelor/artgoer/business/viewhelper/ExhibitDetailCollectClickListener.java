/*
 * Handles the follow button on the exhibit detail screen. For a logged-in user it calls
 * SocialRequests.loadCollection with the gallery id, and the outcome goes to an
 * ExhibitDetailAttentionResponseHandler that shares this holder and gallery. Otherwise the login
 * screen opens.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.SocialRequests;

class ExhibitDetailCollectClickListener implements View.OnClickListener{
    final ExhibitDetailHolder holder;
    final GalleryModel gallery;
     ExhibitDetailCollectClickListener(ExhibitDetailHolder holder,GalleryModel gallery){
        this.holder = holder;
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        if (UserInfoModel.getInstance().isLogin()) {
            SocialRequests.loadCollection(holder.context, gallery.id, new ExhibitDetailAttentionResponseHandler(holder, gallery));
        } else {
            ActivityNavigator.openLogin(holder.context);
        }
    }
}
