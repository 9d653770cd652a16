/*
 * Sends a comment when the user is logged in, otherwise opens login. The send button is made
 * unclickable before sending so a quick second tap cannot send twice; RichTextDetailHandler makes
 * it clickable again in both outcomes.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class RichTextLoginClickListener implements View.OnClickListener {

    final RichTextCommentActivity activity;

    RichTextLoginClickListener(RichTextCommentActivity act) {

        activity = act;
    }

    public void onClick(View v) {

        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin((Context) activity);
        } else {
            activity.sendButton.setClickable(false);
            activity.sendComment();
        }
    }
}
