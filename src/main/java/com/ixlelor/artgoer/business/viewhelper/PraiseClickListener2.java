/*
 * Guards the praise toggle on a topic detail behind sign-in, then hands the request to the helper.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class PraiseClickListener2 implements View.OnClickListener {

    final TopicDetailViewHelper owner;
    final TopicSecondModel topic;

    PraiseClickListener2(TopicDetailViewHelper helper, TopicSecondModel model) {
        owner = helper;
        topic = model;
    }

    @Override
    public void onClick(View view) {
        // A user id of zero or below is treated as signed out, so the login screen opens and no
        // request is sent. Otherwise the toggle is posted for the model captured when bindPraise
        // ran.
        if (UserInfoModel.getInstance().getId() <= 0) {
            ActivityNavigator.openLogin(owner.context);
            return;
        }
        owner.togglePraise(topic);
    }
}
