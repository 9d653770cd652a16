/*
 * Click listener that closes its TopicGroupActivity by calling finish when the attached view is
 * clicked.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class TopicGroupActivityBackListener implements View.OnClickListener {

    final TopicGroupActivity activity;

    TopicGroupActivityBackListener(TopicGroupActivity topicGroupActivity) {
        this.activity = topicGroupActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
