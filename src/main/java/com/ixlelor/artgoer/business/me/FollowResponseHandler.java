/*
 * Passes a follow request's network result to a Handler. Success posts a message carrying the
 * fan-count delta, and failure only shows a toast and changes no state.
 */
package com.ixlelor.artgoer.business.me;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class FollowResponseHandler extends AsyncHttpResponseHandler {
	private int delta;
	private Handler handler;
	private Context context;

	public FollowResponseHandler(int delta, Handler handler, Context context) {
		this.delta = delta;
		this.handler = handler;
		this.context = context;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		ToastUtil.showToast(context, "网络不给力哦");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// obtainMessage binds the message to this handler, so handleMessage runs on that handler's
		// looper thread rather than in this callback.
		Message msg = handler.obtainMessage();
		msg.arg2 = delta;
		handler.sendMessage(msg);
	}
}
