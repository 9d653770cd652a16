/*
 * Opens the full comment list for the bound topic when its hot-comment block is tapped, passing
 * the topic id and a fixed 1 to ActivityNavigator.openRichTextCommentList.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CommentListClickListener implements android.view.View.OnClickListener {
    final TopicViewHolder4 outer;
    final TopicSecondModel model;

    CommentListClickListener(TopicViewHolder4 outer, TopicSecondModel model) {
        this.outer = outer;
        this.model = model;
    }

    public void onClick(View v) {
        ActivityNavigator.openRichTextCommentList(outer.context, model.id, 1);
    }
}
