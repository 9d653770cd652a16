/*
 * Handles the result of the add request made from AddCrowdfundingActivity: a success logs the
 * response body and closes the screen, while a failure only logs the status code and leaves the
 * screen open.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

/**
 * 发送请求回调处理器
 *
 */
class AddCrowdfundingResponseHandler extends AsyncHttpResponseHandler {
	
	final AddCrowdfundingActivity activity;
	
	AddCrowdfundingResponseHandler (AddCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int code, Header[] headers, byte[] content,
			Throwable throwable) {
		Logger.verbose("code:" + code);
	}

	@Override
	public void onSuccess(int code, Header[] headers, byte[] content) {
		// The body is decoded with the platform default charset before it is logged.
		Logger.verbose(new String(content));
		activity.finish();
	}
}
