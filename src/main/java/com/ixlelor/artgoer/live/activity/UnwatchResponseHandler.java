/*
 * Completes an unwatch request from WatchToggleListener: success clears the user's watch flag and
 * redraws the attention control, while failure only shows a network toast and leaves the flag set.
 */
package com.ixlelor.artgoer.live.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class UnwatchResponseHandler extends AsyncHttpResponseHandler {
	final WatchToggleListener toggleListener;

	UnwatchResponseHandler(WatchToggleListener toggleListener) {
		super();
		this.toggleListener = toggleListener;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		ToastUtil.show(toggleListener.activity, "网络不给力哦");

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// updateAttention reads the flag back, so the control follows the stored state.
		toggleListener.activity.user.setWatch(false);
		toggleListener.activity.updateAttention(toggleListener.activity.user.isWatch());

	}
}
