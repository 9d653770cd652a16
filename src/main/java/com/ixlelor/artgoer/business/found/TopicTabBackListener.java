/*
 * Back-button handler that finishes FoundTopcTabActivity, doing the same thing as
 * TopicTabCloseListener.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class TopicTabBackListener implements View.OnClickListener {
    final FoundTopcTabActivity activity;

    TopicTabBackListener(FoundTopcTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
