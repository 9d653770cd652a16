/*
 * Opens the share popup for the loaded topic. It passes a 100 by 100 image URL from topicPic, the
 * description, marketingDesc run through appendShowParam, and the name; with no topic the click
 * does nothing.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class RichTextShareListener implements View.OnClickListener {

    final RichTextCommentActivity activity;

    RichTextShareListener(RichTextCommentActivity act) {

        activity = act;
    }

    public void onClick(View v) {

        if (activity.topic != null) {
            activity.showSharePopup(activity.buildImageUrl(activity.topic.topicPic, 100, 100),
                    activity.topic.topicDesc,
                    activity.appendShowParam(activity.topic.marketingDesc),
                    activity.topic.topicName);
        }
    }
}
