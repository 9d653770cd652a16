/*
 * Handles the title bar's cart button: every click is logged to analytics, then a signed-out user
 * is sent to login and a signed-in user to the shopping cart.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class StoreHomeCartClickListener implements View.OnClickListener{
    final StoreHomeFragment host;

    StoreHomeCartClickListener(StoreHomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtil.onEventByResIds(host.context, R.string.um4_0_baidu_click_1, R.string.um4_0_baidu_click_1_str);
        // Login state is read at click time, so signing in elsewhere takes effect on the next tap.
        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin(host.context);
        } else {
            ActivityNavigator.openArtGoodsCarts(v.getContext());
        }
    }

}
