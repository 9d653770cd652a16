/*
 * Click handler that closes TopicLookListActivity by finishing it.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class TopicLookCloseListener implements View.OnClickListener {
    final TopicLookListActivity activity;

    TopicLookCloseListener(TopicLookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
