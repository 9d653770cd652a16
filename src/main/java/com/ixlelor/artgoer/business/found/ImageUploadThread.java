/*
 * Builds the upload URL for one bean on a background thread, from its local image when type is 1
 * or its local MP4 otherwise. It then sends the URL, request, bean and type to the activity's
 * upload handler in one message, and the handler runs the upload on its own looper's thread.
 */
package com.ixlelor.artgoer.business.found;

import android.os.Bundle;
import android.os.Message;

import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.PublishIamgeBean;

import java.io.File;

class ImageUploadThread extends Thread {

	final SendTopicActivity activity;
	final int type;
	final ApiRequestParams request;
	final PublishIamgeBean bean;
	
	ImageUploadThread(SendTopicActivity activity, int type, ApiRequestParams request, PublishIamgeBean bean) {
		this.activity = activity;
		this.type = type;
		this.request = request;
		this.bean = bean;
	}
	
	@Override
	public void run() {
		String url = type == 1 ? request.getArtistUploadImgUrl(new File(bean.getLocalPath())) 
				: request.getUploadMp4Url(new File(bean.getMp4LocalPath()));
		
		// The bundle keys must match those UploadMessageHandler reads: url, req, bean and type.
		Message message = Message.obtain();
		Bundle data = new Bundle();
		data.putString("url", url);
		data.putSerializable("req", request);
		data.putSerializable("bean", bean);
		data.putInt("type", type);
		message.setData(data);
		
		activity.uploadHandler.sendMessage(message);
	}
	
}
