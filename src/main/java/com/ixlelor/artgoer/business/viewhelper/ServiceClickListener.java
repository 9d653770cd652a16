/*
 * Opens the customer chat from the goods bar's service button, or the login screen when no user is
 * logged in. The chat always opens with the fixed id 36715 and two empty strings.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ServiceClickListener implements View.OnClickListener {
    final GoodsCartHolder holder;

    ServiceClickListener(final GoodsCartHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin(holder.rootView.getContext());
        } else {
            ActivityNavigator.openChat(holder.rootView.getContext(),
                    36715, "", "");
        }
    }
}
