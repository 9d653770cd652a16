/*
 * Decides what the join button does, and acts only for topics of type 3. A guest is sent to login,
 * and a logged-in user is routed by the topic's isEnterfor value.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class JoinClickListener implements View.OnClickListener {

	JoinClickListener(HuoDongActivity activity) {
		this.activity = activity;
	}
	final HuoDongActivity activity;

	@Override
	public void onClick(View v) {
		if (!UserInfoModel.getInstance().isLogin() && activity.topic.topicType == 3) {
			ActivityNavigator.openLogin((Context) activity);
		} else {
			if (activity.topic.topicType == 3) {
				// A value of 2 joins at once. A value of 3 opens the protocol only when
				// verifyStatus is 1 and verifySrc is 2, and otherwise opens the hint. Any other
				// value, such as 1, opens the enlist screen carrying the topic.
				if (activity.topic.isEnterfor == 2) {
					activity.joinEnlist();
				} else if (activity.topic.isEnterfor == 3) {
					if (UserInfoModel.getInstance().getVerifyStatus() == 1 && UserInfoModel.getInstance().getVerifySrc() == 2) {
						activity.openProtocol(v);
					} else {
						activity.openHint(v);
					}
				} else {
					TopicParams params = new TopicParams();
					params.model = activity.topic;
					ActivityNavigator.openEnlist(activity, params);
				}
			}
		}
	}
}
