/*
 * Handles the server's reply to a work deletion started by ExhibitWorkFragment: on success it
 * tells the fragment's listener which position was deleted, otherwise it shows an error.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONObject;

class DeleteWorkResponseHandler extends AsyncHttpResponseHandler {

	final ExhibitWorkFragment fragment;

	DeleteWorkResponseHandler(ExhibitWorkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String res = new String(responseBody);
			Logger.err("删除" + res);
			JSONObject json = new JSONObject(res);
			// Success is judged by the JSON status field being the string "200", not by the HTTP
			// code; any other value shows a deletion-failed toast.
			if (json.getString("status").equals("200")) {
				if (fragment.listener != null) {
					fragment.listener.onWorkDeleted(fragment.position);
				}
			} else {
				ToastUtil.showToast(fragment.activity, "删除作品失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// A failure can arrive with no body, so null becomes an empty string before logging.
		String res = responseBody == null ? "" : new String(responseBody);
		fragment.showLoadError();
		Logger.err("删除失败" + res);
	}
}
