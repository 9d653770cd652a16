/*
 * Handles the reply to a price upload. Success logs the body and closes the screen. Failure only
 * logs the status code and leaves the screen open.
 */
package com.ixlelor.artgoer.ui.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class SetPriceUploadHandler extends AsyncHttpResponseHandler {
	final SetPriceActivity activity;

	SetPriceUploadHandler(SetPriceActivity activity) {
		this.activity = activity;
	}

	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable throwable) {
		Logger.verbose((new StringBuilder()).append("code:").append(statusCode)
				.toString());
	}

	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		Logger.verbose((new StringBuilder()).append(
				new String(responseBody).toString()).toString());
		activity.finish();
	}
}
