/*
 * Handles the reply to the certification submit for ArtistAuthActivity. A failure shows the
 * network error, logs the status and makes the submit button clickable. A success parses a
 * Response2 with Gson, hides the keyboard, and either updates the stored user or shows the
 * server's message. Every path ends with the submit button clickable again.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Answer to the certification request: a status of "200" marks the user as pending (verify
 * status 3) and redraws the screen; any other status shows the server's message.
 */
class ArtistAuthResponseHandler extends AsyncHttpResponseHandler {

	final ArtistAuthActivity activity;

	ArtistAuthResponseHandler(ArtistAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int error, Header[] headers, byte[] body, Throwable throwable) {
		activity.showNetworkError();
		Logger.err("ArtistAuthActivity net error , statusCode is " + error);
		activity.submitButton.setClickable(true);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String json = new String(responseBody);
			Type type = new ArtistAuthResponseTypeToken(this).getType();
			Response2<?> response = new Gson().fromJson(json, type);
			activity.hideSoftKeyboard();

			if ("200".equals(response.getStatus())) {
				// The status is stored and synced before the redraw, so updateVerifyView reads the
				// new value.
				activity.userInfo.setVerifyStatus(3);
				activity.userInfo.sync();
				activity.updateVerifyView();
			} else {
				ToastUtil.show(activity.getApplicationContext(), response.getMessage());
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} finally {
			activity.submitButton.setClickable(true);
		}
	}
}
