/*
 * Receives the message posted after an image URL is obtained. It forwards the stored request
 * params, URL and image bean to the activity's postCrowdfunding, with 3 as the last argument.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.PublishIamgeBean;

/**
 * 上传完图片后回调处理器
 *
 */
class SendUploadHandler extends Handler {

	final SendCrowdfundingActivity activity;
	
	/**
	 * The no-argument Handler constructor binds to the looper of the thread that creates it, so
	 * handleMessage runs on that thread.
	 */
	SendUploadHandler (SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		if(bundle != null){
			activity.postCrowdfunding((ApiRequestParams)bundle.getSerializable("req"), 
					bundle.getString("url"), 
					(PublishIamgeBean)bundle.getSerializable("bean"), 3);
			Logger.verbose("收到消息");
		}
	}
}
