/*
 * Handles a tap on a recommended topic by showing a toast from a string resource, then passing the
 * topic given at construction to the activity's onTopicSelected.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.TopicVoModel;

class RecommendClickListener implements View.OnClickListener {

    final RichTextCommentActivity activity;

    final TopicVoModel model;

    RecommendClickListener(RichTextCommentActivity act, TopicVoModel m) {

        activity = act;
        model = m;
    }

    @Override
    public void onClick(View v) {

        activity.showToast(activity.getResources().getString(R.string.um_imagetext_tuijian));
        activity.onTopicSelected(model);
    }
}
