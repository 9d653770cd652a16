/*
 * Handles the response to deleting one work. On success it removes that entry from the activity's
 * works list and refreshes the adapter; on failure it shows a network error. Both paths hide the
 * empty layout and end the refresh.
 */
package com.ixlelor.artgoer.business.me;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

class MySpecialDeleteHandler extends AsyncHttpResponseHandler
{
	final MySpecialActivity activity;
	final int				position;
	
	
	
	MySpecialDeleteHandler(MySpecialActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}


	
	@Override
	public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] responseBytes, java.lang.Throwable error)
	{
		activity.hideEmptyLayout();
		activity.showNetworkError();
		activity.refreshView.onRefreshComplete();
	}


	
	@Override
	public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] responseBytes)
	{
		try
		{
			activity.hideEmptyLayout();
			activity.refreshView.onRefreshComplete();
			Logger.verbose("专题" + new String(responseBytes));
			// Removes by the index captured at long-press time. An out-of-range index throws, and
			// the exception is caught and only printed.
			activity.works.remove(position);
			activity.adapter.notifyDataSetChanged();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
