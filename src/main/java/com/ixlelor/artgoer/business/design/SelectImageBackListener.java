/*
 * Title bar back handler that calls onBackPressed, so the button closes the screen with the same
 * slide-down animation as the back key.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;

class SelectImageBackListener implements View.OnClickListener {
    final DesginSelectImageActivity activity;

    SelectImageBackListener(DesginSelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
