/*
 * Click handler that forwards a tap on the submit control of AddWatermarkActivity to its
 * submitWatermark method, passing no data.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;

class AddWatermarkSubmitListener implements View.OnClickListener {
    final AddWatermarkActivity activity;

    AddWatermarkSubmitListener(AddWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitWatermark();
    }
}
