/*
 * For a logged-in user, logs an analytics event and then opens the send-topic screen. Otherwise it
 * opens the login screen and logs nothing.
 */
package com.ixlelor.artgoer.business.found;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ImageTagSendClickListener implements View.OnClickListener {
    final FoundCommunityFragment fragment;

    ImageTagSendClickListener(FoundCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (UserInfoModel.getInstance().isLogin()) {
            AnalyticsUtil.onEventByResId(fragment.activity, R.string.um3_4_0_baidu_click_43);
            // The second argument is 0 here, the same value SpeakPublishClickListener passes.
            ActivityNavigator.openSendTopic(fragment.activity, 0);
        } else {
            ActivityNavigator.openLogin((Context) fragment.activity);
        }
    }
}
