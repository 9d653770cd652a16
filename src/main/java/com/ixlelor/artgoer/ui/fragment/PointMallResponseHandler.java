package com.ixlelor.artgoer.ui.fragment;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Turns the points response into either a login prompt or a URL loaded into the WebView.
 */
class PointMallResponseHandler extends AsyncHttpResponseHandler {

	final PointMallFragment fragment;

	PointMallResponseHandler(PointMallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// The id is stored only once the page URL is known, so onResume reloads if this
			// response turns out to be bad.
			String responseString = new String(responseBody);
			Logger.verbose("商城详情：" + responseString);
			JSONObject json = new JSONObject(responseString);
			String status = json.getString("status");
			// Status "1001" means the session has expired: stored user info is cleared and the
			// login screen is opened.
			if (status.equals("1001")) {
				ToastUtil.showToast(fragment.activity,
						"登录失效请重新登录");
				UserInfoModel.getInstance().clear();
				// signed out now: the next sign-in, even of the same user, loads the mall on resume
				fragment.userId = UserInfoModel.getInstance().getId();
				ActivityNavigator.openLogin((Context) fragment.activity);
			} else {
				// Any other status expects the "data" field to hold the page URL; a missing field
				// ends in the catch block.
				String url = json.getString("data");
				fragment.userId = UserInfoModel.getInstance().getId();
				fragment.webView.loadUrl(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
			fragment.showLoadError();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		fragment.showLoadError();
	}
}
