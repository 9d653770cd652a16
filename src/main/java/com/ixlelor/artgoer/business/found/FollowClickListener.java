/*
 * Handles a tap on the follow button of one recommended-user row in FoundHomeFragment. A user who
 * is not logged in is sent to the login screen instead. A logged-in user triggers one of two
 * SocialRequests calls, chosen by whether the row's user is currently watched. Each call gets a
 * FollowHandler that carries the row's count view and button, so that handler can update the row
 * once the request answers.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.SocialRequests;

class FollowClickListener implements View.OnClickListener {
    final FoundHomeFragment fragment;
    final UserModel user;
    final TextView countView;
    final TextView attentionButton;

    FollowClickListener(FoundHomeFragment fragment, UserModel user, TextView countView, TextView attentionButton) {
        this.fragment = fragment;
        this.user = user;
        this.countView = countView;
        this.attentionButton = attentionButton;
    }

    @Override
    public void onClick(View v) {
        // The login check runs on every tap, so someone who logs in later gets the request on
        // their next tap without the listener being rebuilt.
        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin(fragment.activity);
        } else {
            // The first FollowHandler argument is -1 when the user is already watched and 1
            // otherwise. FollowHandler receives that number together with the same row views.
            if (user.isWatch()) {
                SocialRequests.loadStore(fragment.activity, user.getId(), new FollowHandler(-1, countView, fragment.activity, user, attentionButton));
            } else {
                // An analytics event is recorded only on the not-watched branch.
                AnalyticsUtil.onEventByResIds(fragment.activity, R.string.um4_2_0_baidu_click_19, R.string.um4_2_0_baidu_click_19_str);
                SocialRequests.loadDetail(fragment.activity, user.getId(), new FollowHandler(1, countView, fragment.activity, user, attentionButton));
            }
        }
    }
}
