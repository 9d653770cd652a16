/*
 * Click handler that routes the back button through the activity's onBackPressed, so any back
 * handling the activity defines also applies.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class TopicTextBackListener implements View.OnClickListener {
    final TopicTextActivity activity;

    TopicTextBackListener(TopicTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
