/*
 * Receives the topic list response. Gson parses the body into Response2 of CommunityHomeModel, and
 * its hotTopicList goes to the activity's showTopics. Both paths first hide the empty layout and
 * end the refresh; failure also shows a network error.
 */
package com.ixlelor.artgoer.business.me;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CommunityHomeModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

class MyTopicLoadHandler extends AsyncHttpResponseHandler
{
	final MyTopicActivity	activity;
	

	
	MyTopicLoadHandler(MyTopicActivity activity)
	{
		this.activity = activity;
	}

	

	@Override
	public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] responseBytes,
			java.lang.Throwable error)
	{
		activity.hideEmptyLayout();
		activity.showNetworkError();
		activity.refreshView.onRefreshComplete();

		// a failed request may come without a body
		Logger.verbose("话题获取失败：" + (responseBytes == null ? "" : new String(responseBytes)));
	}

	

	@Override
	public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] responseBytes)
	{
		// A null body, a null result or a parse error throws, and the exception is only printed,
		// which leaves the list unchanged.
		try
		{
			activity.hideEmptyLayout();
			activity.refreshView.onRefreshComplete();

			String tmpCheckerInfo = new String(responseBytes);

			Logger.verbose("发起的话题：" + tmpCheckerInfo);
			// Gson needs the full generic type, so it is taken from the MyTopicResponseType token.
			Type responseType = new MyTopicResponseType(this).getType();
			
			Gson gson = new Gson();
			Response2<CommunityHomeModel> topicListResp = gson.fromJson(tmpCheckerInfo,
					responseType);
			CommunityHomeModel result = topicListResp.getResult();
			activity.showTopics(result.hotTopicList);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
