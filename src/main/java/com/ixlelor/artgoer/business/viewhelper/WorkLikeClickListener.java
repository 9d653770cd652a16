/*
 * Like-button handler for a WorkCardHolder. A logged-out user is sent to login; otherwise the
 * work's praise flag is flipped, the icon updated at once, the matching request sent with a
 * PraiseResponseHandler5, and the like animation played.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.PraiseRequests;

import java.util.ArrayList;

class WorkLikeClickListener implements View.OnClickListener {
    final WorkCardHolder holder;
    final ExhibitWorkVoModel work;

    WorkLikeClickListener(WorkCardHolder workCardHolder, ExhibitWorkVoModel workVoModel) {
        holder = workCardHolder;
        work = workVoModel;
    }

    @Override
    public void onClick(View v) {
        if(!UserInfoModel.getInstance().isLogin()){
            ActivityNavigator.openLogin(holder.context);
        } else {
            // Stays unclickable until PraiseResponseHandler5 reports success or failure, which
            // blocks duplicate requests from fast taps.
            holder.likeIcon.setClickable(false);
            // An unlike calls loadCollects with direction -1 and a like calls loadComments with 1.
            // The model and icon change before any reply arrives.
            if (work.praise) {
                work.praise = false;
                WorkCardHolder.updateLikeIcon(holder, false);
                PraiseRequests.loadCollects(holder.context, work.exhibitId, work.id, new PraiseResponseHandler5(holder, v, -1));
            } else {
                work.praise = true;
                WorkCardHolder.updateLikeIcon(holder, true);
                PraiseRequests.loadComments(holder.context, work.exhibitId, work.id, new PraiseResponseHandler5(holder, v, 1));
                if(work.praiseUsers == null){
                    work.praiseUsers = new ArrayList<UserModel>();
                }
                // The current user is put at the front of the list, which is created when missing.
                work.praiseUsers.add(0, UserInfoModel.getInstance());
            }
            // The animation runs on every tap by a logged-in user, for both like and unlike.
            holder.likeIcon.startAnimation(holder.likeAnimation);
        }
    }
}
