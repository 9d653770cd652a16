/*
 * Click listener that passes the description, name, page URL and picture URL, in that order, to
 * QAActivity.showSharePopup. All four values are taken from the loaded topic.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/**
 * Shares the question once it has loaded: its page (shown, "show=y") and a 100x100 picture.
 */
class QAShareClickListener implements View.OnClickListener {

    final QAActivity activity;

    QAShareClickListener(QAActivity act) {
        activity = act;
    }

    public void onClick(View v) {
        if (activity.topic != null) {
            activity.showSharePopup(activity.topic.topicDesc, activity.topic.topicName,
                    activity.appendShowParam(activity.topic.marketingDesc),
                    activity.buildImageUrl(activity.topic.topicPic, 100, 100));
        }
    }
}
