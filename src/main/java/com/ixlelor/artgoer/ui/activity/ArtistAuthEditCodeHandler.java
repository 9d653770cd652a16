/*
 * Handles the reply to a verification-code request sent from the artist authentication edit
 * screen.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class ArtistAuthEditCodeHandler extends AsyncHttpResponseHandler {
	final ArtistAuthEditActivity activity;

	ArtistAuthEditCodeHandler(ArtistAuthEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int error, Header[] headers, byte[] body, Throwable throwable) {
		// Failure reports the network error and logs the status code, and does not start the
		// countdown.
		activity.showNetworkError();
		Logger.err("ArtistAuthActivity net error , statusCode is " + error);
		Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// On success, shows a toast, clears the code button's label and starts the activity's
		// verifyTimer, whose ticks then own the button text and block clicks until it finishes.
		Toast.makeText(activity.getApplicationContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
		activity.codeButton.setText("");
		activity.verifyTimer.start();
	}
}
