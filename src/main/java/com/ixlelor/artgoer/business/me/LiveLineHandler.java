/*
 * Parses the reply to the live-line request made by MeFragment.startLive. A "200" status is
 * decoded with Gson into Response2<LiveOnfferLine>, and its result goes to MeFragment.onLiveLine,
 * which re-enables the entry itself. Every other outcome re-enables host.liveButton here, so the
 * tapped entry never stays disabled: a network failure, another status (shown as a toast), or a
 * body org.json cannot read.
 */
package com.ixlelor.artgoer.business.me;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply with the user's own live line (selectLiveVideoDetail) and hands it on to the
 * screen report (MeFragment.onLiveLine). On failure the tapped entry is re-enabled; a refusal shows its message.
 */
class LiveLineHandler extends AsyncHttpResponseHandler {
	final MeFragment host;

	LiveLineHandler(MeFragment host) {
		this.host = host;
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
			JSONObject json = new JSONObject(data);
			Logger.verbose("直播频道数据:" + data);
			// A body without a "status" key throws JSONException and ends in the catch below.
			if (json.getString("status").equals("200")) {
				// The body is parsed twice: org.json reads the status, and Gson builds the model.
				// The type token keeps the generic argument that erasure would otherwise lose.
				Response2<LiveOnfferLine> model = new Gson().fromJson(data, new LiveLineTypeToken(this).getType());
				host.onLiveLine(model.getResult());
			} else {
				host.liveButton.setEnabled(true);
				ToastUtil.show(host.activity, json.getString("message"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			host.liveButton.setEnabled(true);
		}
	}
}
