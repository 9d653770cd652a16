/*
 * Opens the screen for the comment's topic, chosen by topic type. Type 5 opens the topic home,
 * type 4 opens the rich-text page with the comment's source table, source type and marketing text,
 * and any other type does nothing.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicClickListener5 implements View.OnClickListener {
    final CommentItemHolder owner;
    final UserCommentVoModel comment;

    TopicClickListener5(CommentItemHolder owner, UserCommentVoModel comment) {
        this.owner = owner;
        this.comment = comment;
    }

    public void onClick(View v) {
        switch (comment.topicType) {
            case 5: {
                ActivityNavigator.openHuatiHomeDefault(owner.context, comment.topicId);
                break;
            }
            case 4: {
                ActivityNavigator.openRichText(owner.context, comment.topicId, comment.scourceTable,
                        comment.scourceType, comment.marketingDesc);
                break;
            }
            default:
                break;
        }
    }
}
