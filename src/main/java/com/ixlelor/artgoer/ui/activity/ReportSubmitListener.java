/*
 * Copies the report text into the activity and submits it, disabling the submit button first so a
 * second click cannot resubmit.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ReportSubmitListener implements View.OnClickListener {

    final ReportActivity activity;

    ReportSubmitListener(ReportActivity reportActivity) {

        this.activity = reportActivity;
    }

    @Override
    public void onClick(View v) {

        activity.reportContent = activity.reportEdit.getText().toString();
        // ReportTypeClickListener also sets type 7 when the chosen option is tapped off.
        if (activity.reportType != 7 || activity.reportContent.length() != 0) {
            // 类型为 7 时，需要内容不为空
            activity.submitButton.setEnabled(false);
            activity.submitReport();
        }
    }
}
