/*
 * Toggles the like state of a comment when its like counter is tapped, and sends users who are not
 * logged in to the login screen instead. Otherwise the model's flag and count change at once and
 * the icon swaps. A request then goes out whose PraiseResponseHandler7 later shifts the shown
 * number by the same delta. The request used depends on the owner's commentType.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.PraiseRequests;
import com.ixlelor.frame.util.ToastUtil;

class PraiseClickListener5 implements View.OnClickListener {
    final RichTextCommentViewHelper owner;
    final RichTextCommentModel model;

    PraiseClickListener5(RichTextCommentViewHelper owner, RichTextCommentModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin(owner.context);
        } else {
            // The model's flag and goodTimes change before the server answers. The counter text
            // changes only in the handler, and only on success.
            if (this.model.praise) {
                this.model.praise = false;
                ToastUtil.setTextDrawable(owner.context, this.owner.goodTimesText, R.drawable.btn_support);
                // Types 7 and 8 call the item and comment endpoints with action 1 to cancel. Any
                // other type cancels through the topic-based call, which also needs the model's
                // topicId.
                if (owner.commentType == 7) {
                    PraiseRequests.praiseItem(owner.context, 1, this.model.id, new PraiseResponseHandler7(owner, v, -1));
                } else if (owner.commentType == 8) {
                    PraiseRequests.praiseComment(owner.context, 1, this.model.id, new PraiseResponseHandler7(owner, v, -1));
                } else {
                    PraiseRequests.cancelPraise(owner.context, this.model.topicId, this.model.id, new PraiseResponseHandler7(owner, v, -1));
                }
                this.model.goodTimes--;
            } else {
                this.model.praise = true;
                ToastUtil.setTextDrawable(owner.context, this.owner.goodTimesText, R.drawable.btn_support_press);
                // Same three-way choice as the cancel branch, with action 0 and a handler delta of
                // +1.
                if (owner.commentType == 7) {
                    PraiseRequests.praiseItem(owner.context, 0, this.model.id, new PraiseResponseHandler7(owner, v, 1));
                } else if (owner.commentType == 8) {
                    PraiseRequests.praiseComment(owner.context, 0, this.model.id, new PraiseResponseHandler7(owner, v, 1));
                } else {
                    PraiseRequests.praise(owner.context, this.model.topicId, this.model.id, new PraiseResponseHandler7(owner, v, 1));
                }
                this.model.goodTimes++;
            }
            // The owner's scale animation plays on every like or unlike, before any response
            // arrives.
            this.owner.goodTimesText.startAnimation(owner.likeAnimation);
        }
    }
}
