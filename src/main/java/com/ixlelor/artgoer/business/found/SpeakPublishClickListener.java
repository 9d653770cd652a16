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

class SpeakPublishClickListener implements View.OnClickListener {
    final FoundMoreSpeakActivity activity;

    SpeakPublishClickListener(FoundMoreSpeakActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UserInfoModel.getInstance().isLogin()) {
            // Logged before navigation, so every accepted click is counted.
            AnalyticsUtil.onEventByResId(activity, R.string.um_baidu_click_29);
            ActivityNavigator.openSendTopic(activity, 0);
        } else {
            ActivityNavigator.openLogin((Context) activity);
        }
    }
}
