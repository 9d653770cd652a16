/*
 * Handles a gallery's base-info response. On success it shows the gallery and then requests its
 * exhibits with the same refresh flag, so exhibits load only after the gallery info arrives.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class OrganizationResponseHandler extends AsyncHttpResponseHandler {
	final OrganizationDisplayFragment owner;
	final boolean refresh;

	OrganizationResponseHandler(OrganizationDisplayFragment owner,
			boolean refresh) {
		this.owner = owner;
		this.refresh = refresh;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// A failure hides loading, completes the refresh indicator and shows the load error;
		// exceptions from these views are only printed.
		try {
			owner.hideLoading();
			owner.pullListView.onRefreshComplete();
			owner.showLoadError();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String res = new String(responseBody);
		
		Logger.info("机构信息:" + res);
		Type type = new GalleryTypeToken(this).getType();
		Response2<GalleryModel> response = new Gson().fromJson(res, type);
		// On a login failure neither the gallery nor its exhibits are loaded.
		if (!response.isLoginFailure(owner.activity)) {
			owner.showGallery(response.getResult());
			owner.loadDisplays(refresh);
		}
		// The refresh indicator completes in every success case, including a login failure.
		owner.pullListView.onRefreshComplete();
	}
}
