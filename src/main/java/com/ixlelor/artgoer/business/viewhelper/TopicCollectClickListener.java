/*
 * Toggles a topic's collection for a logged-in user. It calls cancelCollect on the holder when the
 * topic is already collected and addCollect otherwise. Users who are not logged in are sent to the
 * login screen.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicCollectClickListener implements View.OnClickListener {
    final TopicViewHolder holder;
    final TopicVoModel topic;

    TopicCollectClickListener(TopicViewHolder holder,TopicVoModel topic){
        this.holder = holder;
        this.topic = topic;
    }
    @Override
    public void onClick(View v) {
        if(UserInfoModel.getInstance().isLogin()) {
            if( topic.collection) {
                holder.cancelCollect();
            } else {
                holder.addCollect();
            }
        } else {
            ActivityNavigator.openLogin(holder.context);
        }
    }
}
