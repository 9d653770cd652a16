/*
 * Handles the gallery detail request for the organization home page. Both outcomes hide the empty
 * layout and end the pull-to-refresh animation. Success then parses the body as a Response2 of
 * GalleryModel and passes the result to showGallery, while failure shows the network error.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class GalleryDetailHandler extends AsyncHttpResponseHandler {
	
	GalleryDetailHandler(OrganizationHomePageActivity activity) {
		this.activity = activity;
	}
	
	final OrganizationHomePageActivity activity;

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

		// Any exception from these view calls is printed rather than thrown, so a failed request
		// does not end the callback with an exception.
		try {
			activity.hideEmptyLayout();
			activity.pullListView.onRefreshComplete();
			activity.showNetworkError();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String result = new String(responseBody);
		activity.hideEmptyLayout();
		activity.pullListView.onRefreshComplete();
		Logger.verbose("专题信息:" + result);
		Type type = new TypeToken<Response2<GalleryModel>>() {
		}.getType();
		Gson gson = new Gson();
		Response2<GalleryModel> response = gson.fromJson(result, type);
		// Nothing is shown when isLoginFailure reports a login failure for this response.
		if (!response.isLoginFailure(activity)) {
			activity.showGallery(response.getResult());
		}
	}
}
