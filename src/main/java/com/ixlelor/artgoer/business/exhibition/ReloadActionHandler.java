/*
 * Retries a request for HomeBuyActivity a limited number of times. Success hides the empty layout.
 * Failure shows the network error when statusCode is 0, then either calls executeRequest again
 * with the same action and params and retryCount minus one, or logs the status code once
 * retryCount is 0.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.net.ApiRequestParams;

import org.apache.http.Header;

class ReloadActionHandler extends AsyncHttpResponseHandler {

    final HomeBuyActivity activity;
    final int retryCount;
    final String action;
    final ApiRequestParams callback;

    ReloadActionHandler(HomeBuyActivity homeBuyActivity, int i, String action, ApiRequestParams callback) {
        this.activity = homeBuyActivity;
        this.retryCount = i;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json = new String(responseBody);
        activity.hideEmptyLayout();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        if (statusCode == 0) {
            activity.showNetworkError();
        }
        if (retryCount > 0) {
            // With retryCount 2 this calls executeRequest with 1; only a handler built with 0
            // stops and logs.
            int r = retryCount - 1;
            activity.executeRequest(action, callback, r);
        } else {
            Log.e("artgoer", "reloadAction on failure code is " + statusCode);
        }
    }
}
