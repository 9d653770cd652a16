/*
 * Click handler for the collect icon: a logged-in user triggers a collect request with action 0,
 * and anyone else is sent to the login screen instead.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CollectClickListener implements View.OnClickListener {
    final WorkBigImageFragment fragment;

    CollectClickListener(WorkBigImageFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (UserInfoModel.getInstance().isLogin()) {
            this.fragment.collectWork(0);
            return;
        }
        // The fragment's activity serves as the Context for opening the login screen.
        ActivityNavigator.openLogin((Context) this.fragment.activity);
    }
}
