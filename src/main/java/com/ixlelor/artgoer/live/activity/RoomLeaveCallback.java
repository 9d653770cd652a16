package com.ixlelor.artgoer.live.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

/**
 * Reply to the anchor's leave request from the preview screen; the body is only logged.
 */
class RoomLeaveCallback extends AsyncHttpResponseHandler {
	final MediaPreviewActivity activity;

	RoomLeaveCallback(MediaPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		Logger.verbose("主播退出直播间:" + new String(body));
	}
}
