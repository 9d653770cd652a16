/*
 * Click listener that opens the share popup of the TopicTextActivity it holds by calling
 * initSharePopup() on each click.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class HuatiHomeClickListener implements View.OnClickListener {

    final TopicTextActivity activity;

    HuatiHomeClickListener(TopicTextActivity huatiHomeActivity) {
        this.activity = huatiHomeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.initSharePopup();
    }
}
