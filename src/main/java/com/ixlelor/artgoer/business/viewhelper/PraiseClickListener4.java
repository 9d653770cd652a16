/*
 * Toggles a like on a work card. Logged-out users go to login. Otherwise the model and icon flip
 * at once, before the request, and the like icon stays unclickable until PraiseResponseHandler6
 * enables it again on either outcome.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.PraiseRequests;

import java.util.ArrayList;

class PraiseClickListener4 implements View.OnClickListener {
    final WorkListCardHolder holder;
    final ExhibitWorkVoModel model;

    PraiseClickListener4(WorkListCardHolder holder, ExhibitWorkVoModel model) {
        this.holder = holder;
        this.model = model;
    }

    public void onClick(View view) {
        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin(holder.context);
        } else {
            // Blocks repeated taps while a request is in flight.
            holder.likeIcon.setClickable(false);
            if (model.praise) {
                model.praise = false;
                WorkListCardHolder.updateLikeIcon(holder, false);
                // Unliking passes the boxed ids to loadCollects, while liking unboxes them below,
                // so both ids must be non-null on that path.
                PraiseRequests.loadCollects(holder.context, model.exhibitId, model.id, new PraiseResponseHandler6(holder, view, -1));
            } else {
                model.praise = true;
                WorkListCardHolder.updateLikeIcon(holder, true);
                PraiseRequests.praise(holder.context, model.exhibitId.intValue(), model.id.intValue(), new PraiseResponseHandler6(holder, view, 1));
                if (model.praiseUsers == null) {
                    model.praiseUsers = new ArrayList<>();
                }
                // The liker list is created on first use, and the current user is inserted at
                // index 0.
                model.praiseUsers.add(0, UserInfoModel.getInstance());
            }
            // The animation plays on both paths, after the state change.
            holder.likeIcon.startAnimation(holder.likeAnimation);
        }
    }
}
