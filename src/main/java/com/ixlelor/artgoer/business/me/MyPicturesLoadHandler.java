package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.PictureVoModel;
import com.ixlelor.artgoer.data.Response3;

import java.util.List;

/**
 * Handles the pictures response. A parse error is caught and shown as a network error.
 */
class MyPicturesLoadHandler extends AsyncHttpResponseHandler
{
	final MyPicturesFragment	fragment;
	
	
	
	MyPicturesLoadHandler(MyPicturesFragment fragment)
	{
		this.fragment = fragment;
	}
	
	

	@Override
	public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] responseBytes, java.lang.Throwable error)
	{
		fragment.hideLoading();
		fragment.showNetworkError();
		fragment.refreshView.onRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (fragment.pageNo > 1)
			fragment.pageNo--;
	}



	@Override
	public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] responseBytes)
	{
		fragment.hideLoading();
		// The spinner stops before parsing, so it is not left running.
		fragment.refreshView.onRefreshComplete();
		try
		{
			String response = new String(responseBytes);
			Logger.verbose("图片"+response);
			Response3<PictureVoModel> parseResult = JSON.parseObject(response, new MyPicturesResponseType(this));
			List<PictureVoModel> models = parseResult.getData();
			fragment.showPictures(models);
		}
		catch (Exception e)
		{
			fragment.showNetworkError();
		}
	}
}
