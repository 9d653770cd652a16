/*
 * Handles the reply to submitting a crowdfunding project, and both outcomes first hide the loading
 * indicator. A success reads the new project id and opens its payback list, while a failure shows
 * a fixed toast message.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 众筹发起回调处理器
 *
 */
class SendProjectResponseHandler extends AsyncHttpResponseHandler {
	
	final SendCrowdfundingActivity activity;
	
	SendProjectResponseHandler (SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int code, Header[] headers, byte[] content,
			Throwable throwable) {
		activity.hideLoading(activity);
		ToastUtil.showToast(activity, "不能输入表情符号");
	}

	@Override
	public void onSuccess(int code, Header[] headers, byte[] content) {
		try {
			activity.hideLoading(activity);
			String json = new String(content);
			JSONObject object = new JSONObject(json);
			// The "data" field must be an int. A missing or non-numeric value throws, the
			// exception is printed below, and no screen opens.
			int projectId = object.getInt("data");
			Logger.verbose("众筹发起项目:" + json);
			ActivityNavigator.openCrowdfundingPayBackList(activity, projectId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
