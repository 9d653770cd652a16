/*
 * Submits a reply from the detail screen when the user is logged in; otherwise it opens the login
 * screen and nothing is submitted.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class RichTextDetailLikeListener implements View.OnClickListener {

    final RichTextCommentDetailActivity activity;

    RichTextDetailLikeListener(RichTextCommentDetailActivity act) {

        activity = act;
    }

    public void onClick(View v) {

        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin((Context) activity);
        } else {
            activity.submitReply();
        }
    }
}
