/*
 * Closes the enlist screen by calling finish() directly, without going through onBackPressed.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class EnlistBackListener implements View.OnClickListener {
    final EnlistActivity activity;

    EnlistBackListener(EnlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
