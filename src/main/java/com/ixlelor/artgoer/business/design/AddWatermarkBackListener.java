/*
 * Back button handler for AddWatermarkActivity: a click closes the activity by calling finish,
 * ignoring which view was tapped.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;

class AddWatermarkBackListener implements View.OnClickListener {
    final AddWatermarkActivity activity;

    AddWatermarkBackListener(AddWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
