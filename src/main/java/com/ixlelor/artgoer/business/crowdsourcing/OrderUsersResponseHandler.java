/*
 * Handles the users-list reply. It ends the refresh, parses the body with fastjson into
 * Response3<UserModel>, and then either passes the data to appendUsers with the refresh flag given
 * at construction or shows the default empty view. On failure it shows a network error and the
 * connect_fail text in the empty view.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;
import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.Response3;

import org.apache.http.Header;

class OrderUsersResponseHandler extends AsyncHttpResponseHandler
{

	OrderUsersResponseHandler(OrderListUsersActivity activity, boolean refresh)
	{
		super();
		this.activity = activity;
		this.refresh = refresh;
	}

	public void onFailure(int statusCode, Header headers[], byte arrayOfByte[], Throwable throwable)
	{
		try
		{
			activity.showNetworkError();
			activity.hideEmptyLayout();
			activity.setEmptyMessage(activity.getResources().getString(R.string.connect_fail));
			activity.showDefaultEmptyView();
			activity.refreshList.onRefreshComplete();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void onSuccess(int statusCode, Header headers[], byte arrayOfByte[])
	{
		String result = new String(arrayOfByte);
		// These steps run before parsing, so the list is visible and the empty layout is cleared
		// even if parsing then fails.
		activity.refreshList.onRefreshComplete();
		activity.refreshList.setVisibility(View.VISIBLE);
		activity.hideEmptyLayout();
		activity.clearEmptyLayout();
		Response3 response;
		try
		{
			response = (Response3)JSON.parseObject(result, new UserResponseType(this));
		}
		catch(Exception e)
		{
			// A parse error is printed and treated the same as no response.
			e.printStackTrace();
			response = null;
		}
		if(response == null)
		{
			activity.showDefaultEmptyView();
			return;
		}
		// When isLoginFailure returns true, the data is ignored and the empty view is shown.
		if(!response.isLoginFailure(activity))
			activity.appendUsers(response.getData(), refresh);
		else
			activity.showDefaultEmptyView();
	}

	final OrderListUsersActivity activity;
	final boolean refresh;
}
