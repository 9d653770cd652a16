/*
 * Handles the response to a live-start request sent from MeFragment. When the JSON status is
 * "200", it opens the media preview with the line's push url, chat room id, channel id, the line
 * itself and the fromLive flag. A network failure and a JSON error both re-enable the live button
 * for another try, and a network failure also shows the network error.
 */
package com.ixlelor.artgoer.business.me;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LiveStartHandler extends AsyncHttpResponseHandler {
	final LiveOnfferLine line;
	final boolean fromLive;
	final MeFragment host; 
	LiveStartHandler(MeFragment host, LiveOnfferLine line,boolean fromLive) {
		this.host = host;
		this.line = line;
		this.fromLive = fromLive;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		host.liveButton.setEnabled(true);
		host.showNetworkError();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String data = new String(responseBody);
			// A malformed body or a missing status field throws JSONException, which is handled
			// below.
			JSONObject json = new JSONObject(data);
			Logger.verbose("直播屏幕数据:" + data);
			// getString turns a numeric status into its text, so both "200" and 200 in the JSON
			// match here.
			if (json.getString("status").equals("200")) {
				ActivityNavigator.openMediaPreview(host.activity, line.pushurl,
						line.chatRoomId, line.channelId, line,fromLive);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			host.liveButton.setEnabled(true);
		}
	}
}
