/*
 * Turns a liked-works response into a UserLikeModel and passes it to
 * LikeListFragment.onLikesLoaded, along with the refresh flag fixed when the request was made.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserLikeModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class LikeListResponseHandler extends AsyncHttpResponseHandler {

	final boolean refresh;
	final LikeListFragment fragment;

	LikeListResponseHandler(LikeListFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// The refresh indicator and loading view are cleared before parsing, so they end even if
		// the body cannot be parsed.
		fragment.listView.stopRefresh();
		fragment.hideLoading();
		String res = new String(responseBody);
		Type type = new LikeListTypeToken(this).getType();
		Response2<UserLikeModel> response = new Gson().fromJson(res, type);
		if (!response.isLoginFailure(fragment.activity)) {
			UserLikeModel likes = response.getResult();
			fragment.onLikesLoaded(likes, refresh);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// A failure only shows the load error; the footer spinner stays visible as loadLikes left
		// it.
		fragment.showLoadError();
	}
}
