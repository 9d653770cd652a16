/*
 * Second step of publishing with a voice guide. The constructor keeps the publish params, the URL
 * and a counter. A 200 reply adds the uploaded path as workAudio and then calls postPublishRequest
 * with all three. Any other status, or a failed request, hides the loading layout and makes the
 * publish button clickable again.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.RecorderSpeckModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

/**
 * Upload of the artist's voice guide; once it is stored, the work is published with the voice's
 * remote path.
 */
class UploadVoiceCallback extends AsyncHttpResponseHandler {

	UploadVoiceCallback(PublishWorksActivity activity, RecorderSpeckModel recorder, ApiRequestParams params,
			String finalURL, int i) {
		super();
		this.activity = activity;
		this.recorder = recorder;
		this.params = params;
		this.finalURL = finalURL;
		this.i = i;
	}

	final PublishWorksActivity activity;
	final RecorderSpeckModel recorder;
	final ApiRequestParams params;
	final String finalURL;
	/**
	 * Handed to postPublishRequest unchanged.
	 */
	final int i;

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String result = new String(responseBody);
		Logger.verbose("上传语音结果: " + result);
		Response2<String> response = new Gson().fromJson(result, new PublishImageResultType().getType());
		if ("200".equals(response.getStatus())) {
			// The path is kept on the recorder as well as in the params, so the model holds the
			// remote path too.
			recorder.updatePath = response.getResult();
			params.put("workAudio", recorder.updatePath);
			activity.postPublishRequest(params, finalURL, i);
		} else {
			fail();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		fail();
	}

	/**
	 * Shared by both failure paths; after it the publish request is not sent.
	 */
	private void fail() {
		activity.hideEmptyLayout();
		activity.rightButton.setClickable(true);
		ToastUtil.showToast(activity, "语音上传失败");
	}
}
