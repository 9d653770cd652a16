/*
 * Guards the praise button: with no logged-in user a tap opens the login screen, otherwise it asks
 * the holder to send the praise toggle request.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class PraiseClickListener6 implements android.view.View.OnClickListener {
    final TopicViewHolder4 outer;
    final TopicSecondModel model;

    PraiseClickListener6(TopicViewHolder4 outer, TopicSecondModel model) {
        this.outer = outer;
        this.model = model;
    }

    public void onClick(View v) {

        // An id of zero or below counts as not logged in.
        if (UserInfoModel.getInstance().getId() <= 0) {
            ActivityNavigator.openLogin(outer.context);
        } else {
            outer.togglePraise(model);
        }
    }
}
