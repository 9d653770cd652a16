/*
 * Holds its PaySuccessActivity and finishes it on any click. It keeps no other state.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/**
 * The pay status screen's "完成" button: closes the screen.
 */
class DoneClickListener implements View.OnClickListener {

    final PaySuccessActivity activity;

    DoneClickListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
