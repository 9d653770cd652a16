/*
 * Reports the outcome of a request made for one list row. A failure shows a network toast. A
 * success posts a message to the given Handler, carrying the row position, so the Handler's thread
 * can act on that row.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class MessageResponseHandler extends AsyncHttpResponseHandler {
	private Handler handler;
	private Context context;
	private int position;

	public MessageResponseHandler(int position, Handler handler, Context context) {
		this.position = position;
		this.handler = handler;
		this.context = context;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		ToastUtil.showToast(context, "网络不给力哦");
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		Message msg=handler.obtainMessage();
		// obtainMessage() leaves what and arg1 at zero, so the receiving Handler can only tell
		// rows apart by arg2.
		msg.arg2=position;
		handler.sendMessage(msg);
		
	}
}
