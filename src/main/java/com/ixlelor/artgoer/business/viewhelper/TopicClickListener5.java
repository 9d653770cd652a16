package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicClickListener5 implements View.OnClickListener {
    final CommentItemHolder owner;
    final UserCommentVoModel comment;

    TopicClickListener5(CommentItemHolder p1, UserCommentVoModel p2) {
        owner = p1;
        comment = p2;
    }

    public void onClick(View p1) {
        // Only topic types 5 and 4 open a screen; any other value makes the click do nothing.
        switch (comment.topicType) {
            case 5: {
                ActivityNavigator.openHuatiHomeDefault(owner.context, comment.topicId);
                break;
            }
            case 4: {
                // The rich-text page receives the comment's topic id plus its source table, source
                // type and marketing text unchanged.
                ActivityNavigator.openRichText(owner.context, comment.topicId, comment.scourceTable,
                        comment.scourceType, comment.marketingDesc);
                break;
            }
            default:
                break;
        }
    }
}
