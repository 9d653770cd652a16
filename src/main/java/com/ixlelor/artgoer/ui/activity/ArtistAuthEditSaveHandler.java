/*
 * Parses the server's reply to a save request into a Response2 holding a UserModel, merges that
 * user into the activity's userInfo and persists it with sync.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ArtistAuthEditSaveHandler extends AsyncHttpResponseHandler {

	final ArtistAuthEditActivity activity;

	ArtistAuthEditSaveHandler(ArtistAuthEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int error, Header[] headers, byte[] body, Throwable throwable) {
		ToastUtil.show(activity.getApplicationContext(), "");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// A malformed body is printed and dropped, leaving userInfo unchanged; update runs before
		// sync, so the merged values are what gets stored.
		try {
			String json = new String(responseBody);
			Type type = new ArtistAuthEditSaveTypeToken(this).getType();
			Response2<UserModel> response = new Gson().fromJson(json, type);
			activity.userInfo.update(response.getResult());
			activity.userInfo.sync();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

}
