/*
 * Handles the HTTP reply to a follow-user request for a LiveInfoHolder. The body is decoded with
 * the platform default charset and logged, then parsed as JSON, and the holder's onFollowed runs
 * only when the status field reads "200".
 */
package com.ixlelor.artgoer.live.util;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

import com.ixlelor.artgoer.core.util.Logger;

class FollowResponseHandler extends AsyncHttpResponseHandler {

	final LiveInfoHolder owner;

	FollowResponseHandler(LiveInfoHolder owner) {
		this.owner = owner;
	}

	/**
	 * Failures write no log and make no callback, so the holder is never told that the request
	 * failed.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String mString = new String(responseBody);
			Logger.verbose("关注用户:" + mString);
			JSONObject json = new JSONObject(mString);
			String receiveStatus = json.getString("status");
			// Any other status is ignored, and a parse error or missing status field lands in the
			// catch instead.
			if (receiveStatus.equals("200")) {
				owner.onFollowed();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
