/*
 * Once started, runs on its own thread to get an upload URL for one local image. It then hands the
 * URL, the request params object and the image bean to the activity's handler2 as a Message.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.os.Bundle;
import android.os.Message;

import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.PublishIamgeBean;

import java.io.File;

/**
 * 上传图像操作线程
 *
 */
class SendImageUploadThread extends Thread {

	final SendCrowdfundingActivity activity;
	final ApiRequestParams uploader;
	final PublishIamgeBean bean;
	
	SendImageUploadThread (SendCrowdfundingActivity activity,
			ApiRequestParams uploader, PublishIamgeBean bean) {
		this.activity = activity;
		this.uploader = uploader;
		this.bean = bean;
	}
	
	@Override
	public void run() {
		String url = uploader.getArtistUploadImgUrl(new File(bean.getLocalPath()));
		Message message = Message.obtain();
		Bundle bundle = new Bundle();
		// These bundle keys, "url", "req" and "bean", must match the keys SendUploadHandler reads
		// back.
		bundle.putString("url", url);
		bundle.putSerializable("req", uploader);
		bundle.putSerializable("bean", bean);
		message.setData(bundle);
		// Posting through the Handler moves the follow-up work onto the thread that owns handler2.
		activity.handler2.sendMessage(message);
	}
}
