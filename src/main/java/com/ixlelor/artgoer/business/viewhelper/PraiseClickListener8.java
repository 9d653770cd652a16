/*
 * Toggles the current user's like on a work, sending users who are not logged in to the login
 * screen instead. The model flag, heart icon and avatar row change at once, before the request
 * answers. The request's response handler is given -1 or +1 for the count.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.PraiseRequests;

import java.util.ArrayList;

class PraiseClickListener8 implements View.OnClickListener {
    final WorksViewHelper owner;
    final ExhibitWorkVoModel work;

    PraiseClickListener8(WorksViewHelper worksViewHelper, ExhibitWorkVoModel work) {
        this.owner = worksViewHelper;
        this.work = work;
    }

    @Override
    public void onClick(View v) {
        UserInfoModel user = UserInfoModel.getInstance();

        if (!user.isLogin()) {
            ActivityNavigator.openLogin(owner.context);
        } else {
            // Further taps on the like counter are turned off here; this class does not turn them
            // back on.
            owner.likeCountText.setClickable(false);

            if (work.praise) {
                work.praise = false;
                WorksViewHelper.applyLikeIcon(owner, false);
                PraiseRequests.loadCollects(owner.context, (work).exhibitId, (work).id, new CountUpdateResponseHandler(owner, v, -1));
                // The avatar row is rebound only when the current user was found in the list and
                // removed.
                if (WorksViewHelper.tryRemovePraiseUser(owner, UserInfoModel.getInstance().getId(), work.praiseUsers)) {
                    owner.bindUserPics(work.praiseUsers, work.exhibitId,(work).id);
                }
            } else {
                work.praise = true;
                WorksViewHelper.applyLikeIcon(owner, true);
                PraiseRequests.loadComments(owner.context, (work).exhibitId, (work).id, new CountUpdateResponseHandler(owner, v, 1));

                // A work with no likers yet has a null list, so one is created before the current
                // user is put at the front.
                if (work.praiseUsers == null) {
                    work.praiseUsers = new ArrayList<>();
                }
                work.praiseUsers.add(0, UserInfoModel.getInstance());
                owner.bindUserPics(work.praiseUsers, (work).exhibitId,(work).id);

            }

            // The scale animation plays on every tap by a logged-in user, whether liking or
            // unliking.
            owner.likeCountText.startAnimation(owner.likeAnimation);
        }
    }
}
