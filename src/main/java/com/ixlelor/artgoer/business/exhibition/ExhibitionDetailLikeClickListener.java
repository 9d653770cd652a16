/*
 * Handles taps on the like control of ExhibitionDetailActivity: a logged-in user toggles the
 * exhibit's liked state through favorite() or cancelFavorite(), and anyone else is sent to the
 * login screen.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitionDetailLikeClickListener implements View.OnClickListener {

    final ExhibitionDetailActivity activity;

    ExhibitionDetailLikeClickListener(ExhibitionDetailActivity exhibitionDetailActivity) {
        this.activity = exhibitionDetailActivity;
    }

    @Override
    public void onClick(View v) {
        if (UserInfoModel.getInstance().isLogin()) {
            // Nothing happens while exhibit is still null, since both branches check it; the toast
            // is shown only before liking, not before cancelling.
            if (activity.exhibit != null && !activity.exhibit.likes) {
                activity.showToast(activity.getResources().getString(R.string.um_click_collect));
                activity.favorite();
            } else if (activity.exhibit != null && activity.exhibit.likes) {
                activity.cancelFavorite();
            }
        } else {
            ActivityNavigator.openLogin(activity);
        }
    }
}
