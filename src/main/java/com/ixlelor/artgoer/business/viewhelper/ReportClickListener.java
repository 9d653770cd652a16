/*
 * Sends a feedback report for the topic that bindReport captured when it wired the button.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.TopicSecondModel;

class ReportClickListener implements View.OnClickListener {

    final TopicDetailViewHelper owner;
    final TopicSecondModel topic;

    ReportClickListener(TopicDetailViewHelper helper, TopicSecondModel model) {
        owner = helper;
        topic = model;
    }

    @Override
    public void onClick(View view) {
        // topic.id is unboxed to an int here, so it must not be null.
        owner.sendFeedback(topic.id);
    }
}
