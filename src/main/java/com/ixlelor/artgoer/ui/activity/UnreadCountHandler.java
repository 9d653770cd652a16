/*
 * Turns the unread count from the server into the count view's visibility through
 * setArtgoerCountVisibility, using 1 whenever the request fails.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class UnreadCountHandler extends AsyncHttpResponseHandler {
	
	UnreadCountHandler(MyMeassageActivity activity) {
		this.activity = activity;
	}
	
	final MyMeassageActivity activity;

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		activity.setArtgoerCountVisibility(1);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.fadeOutEmptyLayout(100L);
		String result = new String(responseBody);
		Type type = new TypeToken<Response2<Integer>>() {
		}.getType();
		Gson gson = new Gson();
		Response2<Integer> response = gson.fromJson(result, type);
		{
			try {
				// Any exception thrown while applying the parsed result falls back to the same
				// value 1 used on failure.
				activity.setArtgoerCountVisibility(response.getResult());
			} catch (Exception ex) {
				activity.setArtgoerCountVisibility(1);
			}
		}
	}
}
