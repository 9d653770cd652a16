/*
 * Handles the works-page response for WorksListFragment. Failure shows the network error and stops
 * the list's loading and progress, and swallows any exception from doing so. Success stops loading
 * and progress in the same way, parses the JSON as Response2<UserLikeModel> and, unless
 * isLoginFailure reports a login failure, passes the result to onWorksLoaded with the refresh
 * flag, which chooses between replacing and appending.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserLikeModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class UserLikeResponseHandler extends AsyncHttpResponseHandler {

	final WorksListFragment owner;
	final boolean refresh;

	UserLikeResponseHandler(WorksListFragment fragment, boolean refresh) {
		super();
		this.owner = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		try {
			owner.showNetworkError();
			owner.listView.stopLoading();
			owner.hideProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		owner.listView.stopLoading();
		owner.hideProgress();
		String json = new String(responseBody);
		Type type = new UserLikeTypeToken(this).getType();
		Gson gson = new Gson();
		Response2<UserLikeModel> obj = gson.fromJson(json, type);
		if (!obj.isLoginFailure(owner.activity)) {
			UserLikeModel model = obj.getResult();
			owner.onWorksLoaded(model, refresh);
		}
	}
}
