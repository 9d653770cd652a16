package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

/**
 * Opens the share popup when clicked.
 */
class HuatiHomeClickListener implements View.OnClickListener {

    final HuatiHomeActivity activity;

    HuatiHomeClickListener(HuatiHomeActivity huatiHomeActivity) {
        this.activity = huatiHomeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.initSharePopup();
    }
}
