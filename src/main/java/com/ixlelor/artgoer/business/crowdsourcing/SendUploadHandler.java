/*
 * Receives the message posted by SendUploadThread and calls postPublish with the request
 * parameters, URL and image bean read from its Bundle, using the keys req, url and bean that the
 * thread writes.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.PublishIamgeBean;

class SendUploadHandler extends Handler
{

	SendUploadHandler(SendCrowdsourcingActivity activity)
	{
		// The no-argument Handler binds to the looper of the thread that creates it, so
		// postPublish runs there and not on the upload thread.
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg)
	{
		Bundle data = msg.getData();
		if(data != null)
		{
			activity.postPublish((ApiRequestParams)data.getSerializable("req"), data.getString("url"), (PublishIamgeBean)data.getSerializable("bean"), 3);
			Logger.verbose("\u6536\u5230\u6D88\u606F");
		}
	}

	final SendCrowdsourcingActivity activity;
}
