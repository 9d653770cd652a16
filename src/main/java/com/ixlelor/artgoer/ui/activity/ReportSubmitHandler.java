/*
 * Receives the outcome of the report submission request. On failure it shows a network error and
 * re-enables the submit button that ReportSubmitListener disabled, so the user can try again. On
 * success it closes the screen and shows the success hint.
 */
package com.ixlelor.artgoer.ui.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class ReportSubmitHandler extends AsyncHttpResponseHandler {

    final ReportActivity activity;

    ReportSubmitHandler(ReportActivity act) {

        activity = act;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        activity.showNetworkError();
        activity.submitButton.setEnabled(true);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        activity.finish();
        ToastUtil.show(activity.getActivityContext(), R.string.report_success_hint);
    }
}
