/*
 * Response handler held by a RegisterNextActivity. It does nothing on failure, and on success it
 * only parses the body into a JSONObject. A body that is not valid JSON prints a stack trace. The
 * held activity is never touched, so the UI is unchanged either way.
 */
package com.ixlelor.artgoer.business.accout;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class EmptyJsonResponseHandler extends AsyncHttpResponseHandler {
	final RegisterNextActivity activity;

	EmptyJsonResponseHandler(RegisterNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		try {
			String text = new String(responseBody);
			JSONObject data = new JSONObject(text);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
