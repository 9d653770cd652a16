/*
 * Receives the messages that ImageUploadThread posts, unpacks the request, URL, bean and upload
 * type from the bundle, and asks the activity to post the upload, passing 3 along with the type.
 */
package com.ixlelor.artgoer.business.found;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.PublishIamgeBean;

class UploadMessageHandler extends Handler {
	
	final SendTopicActivity activity;
	
	UploadMessageHandler(SendTopicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		if (data != null) {
			ApiRequestParams request = (ApiRequestParams) data.getSerializable("req");
			String url = data.getString("url");
			PublishIamgeBean bean = (PublishIamgeBean) data.getSerializable("bean");
			// When the key is missing this falls back to 1, the value the upload response handler
			// treats as an image.
			int type = data.getInt("type", 1);
			activity.postWithCallback(request, url, bean, 3, type);
			Logger.verbose("收到消息");
		}
	}
}
