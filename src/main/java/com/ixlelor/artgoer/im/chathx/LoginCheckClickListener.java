/*
 * Sends the typed text from ArtgoerSysMsgActivity only when a user is logged in; otherwise it
 * opens the login screen and sends nothing.
 */
package com.ixlelor.artgoer.im.chathx;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class LoginCheckClickListener implements View.OnClickListener {

    LoginCheckClickListener(ArtgoerSysMsgActivity activity) {
        this.activity = activity;
    }

    final ArtgoerSysMsgActivity activity;

    @Override
    public void onClick(View view) {
        if (UserInfoModel.getInstance().isLogin() == false) {
            ActivityNavigator.openLogin((Context) activity);
        } else {
            activity.sendText();
        }

    }

}
