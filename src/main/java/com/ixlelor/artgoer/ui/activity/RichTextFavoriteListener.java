/*
 * Toggles the favourite state of the current topic. For logged-in users it shows a toast and calls
 * like() when topic.likes is false, and calls cancelLike() when it is true. With no topic loaded
 * the click does nothing, and logged-out users are sent to login. RichTextLikeHandler and
 * RichTextUnlikeHandler flip topic.likes on a "200" status.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class RichTextFavoriteListener implements View.OnClickListener {

    final RichTextCommentActivity activity;

    RichTextFavoriteListener(final RichTextCommentActivity act) {

        activity = act;
    }

    public void onClick(View v) {

        if (UserInfoModel.getInstance().isLogin()) {
            if (activity.topic != null && !activity.topic.likes) {
                activity.showToast(activity.getResources().getString(R.string.um_click_collect));
                activity.like();
            }else if (activity.topic != null && activity.topic.likes) {
                activity.cancelLike();
            }
        } else {
            ActivityNavigator.openLogin((Context) activity);
        }
    }
}
