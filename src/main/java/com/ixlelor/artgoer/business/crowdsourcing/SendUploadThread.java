/*
 * Works out the upload URL for one image's local file on a background thread. It then posts the
 * URL, request parameters and bean in a Bundle to the activity's handler4, which continues the
 * publish.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.os.Bundle;
import android.os.Message;

import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.PublishIamgeBean;

import java.io.File;

class SendUploadThread extends Thread
{

	SendUploadThread(SendCrowdsourcingActivity activity, ApiRequestParams requester, PublishIamgeBean bean)
	{
		super();
		this.activity = activity;
		this.requester = requester;
		this.bean = bean;
	}

	public void run()
	{
		String url = requester.getArtistUploadImgUrl(new File(bean.getLocalPath()));
		// Message.obtain takes a message from the shared pool instead of allocating a new one.
		Message message = Message.obtain();
		Bundle data = new Bundle();
		data.putString("url", url);
		data.putSerializable("req", requester);
		data.putSerializable("bean", bean);
		message.setData(data);
		activity.handler4.sendMessage(message);
	}

	final SendCrowdsourcingActivity activity;
	final PublishIamgeBean bean;
	final ApiRequestParams requester;
}
