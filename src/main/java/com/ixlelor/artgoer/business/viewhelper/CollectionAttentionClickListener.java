package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.SocialRequests;

/**
 * Toggles following for the gallery. Users who are not logged in are sent to the login screen and
 * no request is made.
 */
class CollectionAttentionClickListener implements View.OnClickListener {

    final CollectionHelper owner;

    final GalleryModel model;

    CollectionAttentionClickListener(CollectionHelper owner, GalleryModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (UserInfoModel.getInstance().isLogin()) {
            // The delta passed here must match the direction of the change.
            // AttentionResponseHandler flips model.attention and adds the delta to attentionTimes
            // only when the request succeeds.
            if (model.attention) {
                SocialRequests.cancelFollow(owner.context, model.id, new CollectionAttentionHandler(owner, model, -1));
            } else {
                SocialRequests.loadCollection(owner.context, model.id, new CollectionAttentionHandler(owner, model, 1));
            }
        } else {
        	ActivityNavigator.openLogin(owner.context);
        }

    }
}
