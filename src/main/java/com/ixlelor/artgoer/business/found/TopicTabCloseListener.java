/*
 * Close-button handler that finishes FoundTopcTabActivity; it behaves the same as
 * TopicTabBackListener.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class TopicTabCloseListener implements View.OnClickListener {
    final FoundTopcTabActivity activity;

    TopicTabCloseListener(FoundTopcTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
