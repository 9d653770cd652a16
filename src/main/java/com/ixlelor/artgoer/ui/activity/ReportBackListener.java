/*
 * Closes the report screen by finishing its activity when the back control is clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ReportBackListener implements View.OnClickListener {

    final ReportActivity activity;

    ReportBackListener(ReportActivity reportActivity) {

        this.activity = reportActivity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
