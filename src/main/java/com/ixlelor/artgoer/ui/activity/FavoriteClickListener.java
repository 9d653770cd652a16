/*
 * Click listener for the question screen's favorite button. It reads the global login flag and the
 * loaded topic's likes flag to choose between opening login, liking and cancelling the like.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Likes the question, or takes the like back; asks for login first.
 */
class FavoriteClickListener implements View.OnClickListener {

    final QAActivity activity;

    FavoriteClickListener(QAActivity act) {
        activity = act;
    }

    public void onClick(View v) {
        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin((Context) activity);
        } else if (activity.topic != null && !activity.topic.likes) {
            activity.showToast(activity.getResources().getString(R.string.um_click_collect));
            activity.like();
        } else if (activity.topic != null) {
            activity.cancelLike();
        }
    }
}
