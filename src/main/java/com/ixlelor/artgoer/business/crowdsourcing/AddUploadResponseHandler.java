/*
 * Handles the reply to one image upload. On success it reads the remote path from a
 * Response2<String> JSON body into the bean and refreshes the image grid. On failure it removes
 * that bean from the selected items so the image leaves the grid.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.PublishIamgeBean;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class AddUploadResponseHandler extends AsyncHttpResponseHandler
{

	AddUploadResponseHandler(AddCrowdsourcingActivity activity, PublishIamgeBean bean)
	{
		super();
		this.activity = activity;
		this.bean = bean;
	}

	public void onFailure(int statusCode, Header headers[], byte arrayOfByte[], Throwable throwable)
	{
		try
		{
			// Removal matches by equality with the bean this handler was created for.
			activity.selectedItems.remove(bean);
			activity.imageAdapter.notifyDataSetChanged();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void onSuccess(int statusCode, Header headers[], byte arrayOfByte[])
	{
		String result = new String(arrayOfByte);
		Logger.verbose((new StringBuilder("\u4E0A\u4F20\u56FE\u7247: ")).append(result).toString());
		// The TypeToken subclass keeps the generic String argument, so Gson returns the result as
		// a String.
		Type type = (new AddUploadResultType(this)).getType();
		Gson gson = new Gson();
		Response2 response = (Response2)gson.fromJson(result, type);
		bean.setRemotePath((String)response.getResult());
		activity.imageAdapter.notifyDataSetChanged();
	}

	final AddCrowdsourcingActivity activity;
	final PublishIamgeBean bean;
}
