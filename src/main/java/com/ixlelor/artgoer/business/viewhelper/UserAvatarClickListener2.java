/*
 * Opens a chat with the work's user on tap, or the login screen when no one is logged in. A
 * logged-in tap on a model whose user is null does nothing; otherwise the chat opens with that
 * user's id, name and head picture.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class UserAvatarClickListener2 implements View.OnClickListener {
    final WorksViewHelper helper;
    final ExhibitWorkVoModel model;

    UserAvatarClickListener2(WorksViewHelper helper, ExhibitWorkVoModel model) {
        this.helper = helper;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Login is checked at tap time, so logging in later changes what the same listener does.
        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin(helper.context);
        } else {
            UserModel u = model.user;
            if (u != null) {
                ActivityNavigator.openChat(helper.context, u.getId(), u.getUserName(), u.getHeadPic());
            }
        }
    }
}
