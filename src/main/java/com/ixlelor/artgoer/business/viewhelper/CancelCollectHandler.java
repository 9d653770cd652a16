/*
 * Handles the reply to the cancel-collect request, the reverse of the add handler. Status "200"
 * clears the project's like flag, shows a toast and restores the uncollected icon, while status
 * "1001" opens the login screen.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CancelCollectHandler extends AsyncHttpResponseHandler {
	final CrowdfundingActionHolder owner;

	CancelCollectHandler(CrowdfundingActionHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
		// the response body is null when no response arrived
		Logger.warn("添加喜欢失败" + (responseBody != null ? new String(responseBody) : ""));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// The body is decoded with the platform default charset.
			String result = new String(responseBody);
			Logger.verbose("取消收藏" + result);
			JSONObject obj = new JSONObject(result);
			String status = obj.getString("status");
			if (status.equals("200")) {
				ToastUtil.show(owner.context, "已取消收藏");
				// Clearing project.like here makes the next collect click in
				// CrowdfundingActionHolder choose addCollect again; any other status leaves the
				// flag as it was.
				owner.project.like = false;
				owner.updateCollectIcon(false);
			} else if (status.equals("1001")) {
				ActivityNavigator.openLogin(owner.context);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
