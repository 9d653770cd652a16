/*
 * Click listener that closes its TopicGroupHomeActivity by calling finish when the attached view
 * is clicked.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class TopicGroupHomeBackListener implements View.OnClickListener {

    final TopicGroupHomeActivity activity;

    TopicGroupHomeBackListener(TopicGroupHomeActivity topicGroupHomeActivity) {
        this.activity = topicGroupHomeActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
