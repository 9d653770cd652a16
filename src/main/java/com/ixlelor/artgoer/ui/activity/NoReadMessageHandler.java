/*
 * Loads unread message data for the message screen and then chains the next request. Success
 * stores the parsed NoReadMessage, refreshes the count labels and calls fetchUserStats. Failure
 * shows the network error and sets the count visibility to 1.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.NoReadMessage;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class NoReadMessageHandler extends AsyncHttpResponseHandler {
	
	NoReadMessageHandler(MyMeassageActivity activity) {
		this.activity = activity;
	}
	
	final MyMeassageActivity activity;

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		activity.showNetworkError();
		activity.setArtgoerCountVisibility(1);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.fadeOutEmptyLayout(100L);
		String result = new String(responseBody);
		Logger.err("未读消息" + result);
		Type type = new TypeToken<Response2<NoReadMessage>>() {
		}.getType();
		Gson gson = new Gson();
		Response2<NoReadMessage> response = gson.fromJson(result, type);
		// A null result still overwrites the stored value, but in that case the labels keep what
		// they showed before.
		activity.noReadMessage = response.getResult();
		if (activity.noReadMessage != null) {
			activity.updateCountLabels();
		}
		// Runs whether or not a result came back, so user stats load after each successful reply.
		activity.fetchUserStats();
	}
}
