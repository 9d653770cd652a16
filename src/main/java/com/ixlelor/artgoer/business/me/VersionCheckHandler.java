/*
 * Handles the version-check reply for ArtgoerInfoActivity. The body is decoded with Gson into
 * Response2<UpdateVersion>. An expired login ends handling through isLoginFailure. A "200" status
 * with isUpdate == 1 opens the update dialog with the description and download URL. Any other
 * "200" reply says the app is current, and every other status reports the check failed. A network
 * failure only shows the activity's network error.
 */
package com.ixlelor.artgoer.business.me;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UpdateVersion;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Reply of the version check: offers the update dialog when the server has a newer version, and
 * otherwise says the app is up to date.
 */
class VersionCheckHandler extends AsyncHttpResponseHandler {
	final ArtgoerInfoActivity activity;

	VersionCheckHandler(ArtgoerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		activity.showNetworkError();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String result = new String(responseBody);
			Logger.info("版本检测:" + result);
			Type type = new VersionTypeToken(this).getType();
			Response2<UpdateVersion> response = new Gson().fromJson(result, type);
			// When isLoginFailure returns true, this reply shows neither a toast nor a dialog.
			if (response.isLoginFailure(activity)) {
				return;
			}
			UpdateVersion version = response.getResult();
			// Example: status "200" with a null result, or with isUpdate 0, falls to the next
			// branch and shows "已是最新版本".
			if ("200".equals(response.getStatus()) && version != null && version.getIsUpdate() == 1) {
				activity.showUpdateDialog(version.getVersionDescribe(), version.getDownloadUrl());
			} else if ("200".equals(response.getStatus())) {
				ToastUtil.show(activity, "已是最新版本");
			} else {
				ToastUtil.show(activity, "版本检测失败");
			}
		} catch (Exception e) {
			// Any parse or runtime error is only printed; nothing is shown to the user.
			e.printStackTrace();
		}
	}
}
