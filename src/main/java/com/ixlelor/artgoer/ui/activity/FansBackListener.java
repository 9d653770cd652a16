/*
 * Closes the fans screen by calling finish() directly rather than onBackPressed.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class FansBackListener implements View.OnClickListener {
    final FansActivity activity;

    FansBackListener(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
