/*
 * Receives one page of works, parses it with fastjson and hands the data list to the activity's
 * showWorks. Both paths first hide the empty layout and end the refresh animation; failure also
 * shows a network error.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

import java.util.List;

class MySpecialLoadHandler extends AsyncHttpResponseHandler
{
	final MySpecialActivity	activity;
	
	
	
	MySpecialLoadHandler(MySpecialActivity activity)
	{
		this.activity = activity;
	}
	
	

	@Override
	public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] responseBytes, java.lang.Throwable error)
	{
		activity.hideEmptyLayout();
		activity.showNetworkError();
		activity.refreshView.onRefreshComplete();
		// A failed scroll load gives its page back, so the next one asks for it again.
		if (activity.pageIndex > 1)
			activity.pageIndex--;
	}



	@Override
	public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] responseBytes)
	{
		// A null body or a parse error throws, and the exception is only printed, which leaves the
		// list and pageIndex unchanged.
		try
		{
			activity.hideEmptyLayout();
			activity.refreshView.onRefreshComplete();
			String response = new String(responseBytes);
			Logger.verbose("专题"+response);
			// MySpecialResponseType supplies the full generic type, which a plain class literal
			// cannot carry.
			Response3<ExhibitWorkVoModel> parseResult = JSON.parseObject(response, new MySpecialResponseType(this));
			List<ExhibitWorkVoModel> models = parseResult.getData();
			activity.showWorks(models);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
