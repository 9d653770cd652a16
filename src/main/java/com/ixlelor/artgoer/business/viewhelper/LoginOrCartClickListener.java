/*
 * Opens the cart from the goods bar's cart area after logging an analytics event. A logged-out
 * user is sent to the login screen instead.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class LoginOrCartClickListener implements View.OnClickListener {
    final GoodsCartHolder holder;

    LoginOrCartClickListener(final GoodsCartHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        AnalyticsUtil.onEventByResIds(holder.rootView.getContext(),
                R.string.um4_0_baidu_click_21,
                R.string.um4_0_baidu_click_21_str);
        // Login is checked at tap time rather than at bind time, so a login done after binding
        // takes effect.
        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin(holder.rootView.getContext());
        } else {
            ActivityNavigator.openArtGoodsCarts(holder.rootView.getContext());
        }
    }
}
