/*
 * Toggles a like on a rich-text comment. Users who are not logged in are sent to the login screen.
 * Otherwise the comment's praise flag, the icon and the model's goodTimes flip at once, and a
 * praise or cancel request goes out with a response handler carrying +1 or -1. That handler
 * updates the shown count on success, and the holder's animation plays on the count view after
 * each toggle.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.PraiseRequests;
import com.ixlelor.frame.util.ToastUtil;

class PraiseClickListener3 implements View.OnClickListener {
    final RichTextCommentHolder owner;
    final RichTextCommentModel comment;

    PraiseClickListener3(RichTextCommentHolder owner, RichTextCommentModel comment) {
        this.owner = owner;
        this.comment = comment;
    }

    public void onClick(View v) {
        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin(owner.context);
        } else {

            // The model changes right away rather than in the response; the handler's delta of -1
            // or 1 follows the same direction as this branch.
            if (comment.praise) {
                comment.praise = false;
                ToastUtil.setTextDrawable(owner.context, owner.goodTimesText, R.drawable.btn_support);
                PraiseRequests.cancelPraise(owner.context, comment.topicId, comment.id,
                        new PraiseResponseHandler4(owner, v, -1));
                comment.goodTimes -= 1;
            } else {
                comment.praise = true;
                ToastUtil.setTextDrawable(owner.context, owner.goodTimesText, R.drawable.btn_support_press);
                PraiseRequests.praise(owner.context, comment.topicId, comment.id,
                        new PraiseResponseHandler4(owner, v, 1));
                comment.goodTimes += 1;
            }

            owner.goodTimesText.startAnimation(owner.fadeAnimation);
        }
    }
}
