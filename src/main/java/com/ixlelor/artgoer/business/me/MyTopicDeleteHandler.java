/*
 * Handles a topic delete response. Failure enables the delete view again, logs any body and shows
 * a toast. A normal success enables the view, removes the topic from the activity's list and
 * refreshes the adapter.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class MyTopicDeleteHandler extends AsyncHttpResponseHandler
{
	final MyTopicActivity	activity;
	final View				view;
	final TopicSecondModel	model;
	
	
	
	MyTopicDeleteHandler(MyTopicActivity activity, View view, TopicSecondModel model)
	{
		this.activity = activity;
		this.view = view;
		this.model = model;
	}

	

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error)
	{
		view.setEnabled(true);
		// a failed request may come without a body
		Logger.verbose("专题删除失败" + (responseBytes == null ? "" : new String(responseBytes)));
		ToastUtil.showToastLong(activity.getApplicationContext(), "网络不给力哦");
	}



	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes)
	{
		try
		{
			Logger.verbose("专题删除" + new String(responseBytes));
			view.setEnabled(true);
			// Removes the model object rather than an index, so the right topic is dropped even if
			// the list shifted while the request ran.
			activity.topics.remove(model);
			activity.adapter.notifyDataSetChanged();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
