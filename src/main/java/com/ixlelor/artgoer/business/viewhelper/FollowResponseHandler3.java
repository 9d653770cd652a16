/*
 * Handles the reply to the mark-as-read post sent by NotificationItemHelper.followUser. A failure
 * shows a network toast. A success logs the body, sets the shared push model's status to "1" and
 * tells the owner's FollowStatusListener.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class FollowResponseHandler3 extends AsyncHttpResponseHandler {
	private final NotificationItemHelper owner;

	FollowResponseHandler3(NotificationItemHelper owner) {
		this.owner = owner;
	}



	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		ToastUtil.showToast(owner.context, "网络不给力哦");
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		
		Logger.err("关注信息：" + new String(response));
		// mark the message as read and let the list refresh
		owner.pushModel.setStatus("1");
		// statusListener is assigned at the start of bind, before any click listener exists, so it
		// is set by the time this runs.
		owner.statusListener.onStatusChanged();
	}
}
