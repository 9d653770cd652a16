/*
 * Chooses between an unfollow and a follow request for a topic's author, based on the isWatch flag
 * of the model it shares with TopicDetailViewHelper. The response handlers flip that flag and the
 * button, so the next tap sends the opposite request.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.request.SocialRequests;

class FollowClickListener implements View.OnClickListener {

    final TopicDetailViewHelper owner;
    final TopicSecondModel topic;

    FollowClickListener(TopicDetailViewHelper helper, TopicSecondModel model) {
        owner = helper;
        topic = model;
    }

    @Override
    public void onClick(View view) {

        // Only the value 1 counts as followed; any other value takes the loadDetail branch.
        if (topic.isWatch == 1) {

            SocialRequests.loadStore(owner.context, topic.userId, new UnfollowResponseHandler(this));
        } else {
            SocialRequests.loadDetail(owner.context, topic.userId, new FollowResponseHandler(this));
        }
    }
}
