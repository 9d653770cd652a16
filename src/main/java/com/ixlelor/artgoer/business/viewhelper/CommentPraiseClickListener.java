/*
 * Toggles the praise state of a work comment when its praise view is clicked. Guests are sent to
 * login. Logged-in users get the flag, icon and count changed locally at once, then a server
 * request, then a scale animation.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.PraiseRequests;
import com.ixlelor.frame.util.ToastUtil;

class CommentPraiseClickListener implements View.OnClickListener {

	final CommentViewHelper owner;
	final ExhibitWorkCommentModel comment;
	/**
	 * Holds whatever CommentViewHelper.bindPraiseClick passes, which is the resolved exhibit id,
	 * and forwards it as the first id argument of both praise requests.
	 */
	final int position;

	CommentPraiseClickListener(CommentViewHelper owner,
                               ExhibitWorkCommentModel info, int position) {
		this.owner = owner;
		this.comment = info;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {

		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin(owner.context);
		} else {
			// An already praised comment is unpraised, and the handler gets -1 so its success
			// callback lowers the shown number by one.
			if (comment.praise) {
				comment.praise = !comment.praise;
				ToastUtil.setDrawable(owner.context, owner.praiseView,
						R.drawable.btn_support);
				PraiseRequests.loadPraises(owner.context , this.position,
						comment.workId, comment.id, new PraiseResponseHandler2(
								owner, v, -1));
				// The local count and the models in the application extras change before the
				// request answers, through updatePraiseState.
				comment.goodTimes--;
				owner.updatePraiseState(false);
			} else {
				comment.praise = !comment.praise;
				ToastUtil.setDrawable(owner.context, owner.praiseView,
						R.drawable.btn_support_press);
				PraiseRequests.likeWithUser(owner.context , position, comment.workId,
						comment.id , comment.userId , new PraiseResponseHandler2(owner, v,
								1));
				comment.goodTimes++;
				owner.updatePraiseState(true);
			}
			// The animation plays in both branches, but never for guests.
			owner.praiseView.startAnimation(owner.scaleAnim);
		}
	}
}
