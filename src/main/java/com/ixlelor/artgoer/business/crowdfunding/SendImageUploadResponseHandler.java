/*
 * Handles the upload response for one image. A success parses the JSON into a Response2<String>,
 * stores its result as the bean's remote path and refreshes the image grid. A failure removes that
 * bean from the activity's image list and refreshes the grid.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.PublishIamgeBean;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * 上传图片回调处理器
 *
 */
class SendImageUploadResponseHandler extends AsyncHttpResponseHandler {
	
	final SendCrowdfundingActivity activity;
	final PublishIamgeBean bean;
	
	SendImageUploadResponseHandler (SendCrowdfundingActivity activity,
			PublishIamgeBean bean) {
		this.activity = activity;
		this.bean = bean;
	}
	
	@Override
	public void onSuccess(int code, Header[] headers, byte[] content) {
		String json = new String(content);
		Logger.verbose("上传图片: " + json);
		// The TypeToken subclass gives Gson the generic type, so result.getResult() comes back
		// typed as a String.
		Type type = new SendImageResponseType(this).getType();
		Response2<String> result = new Gson().fromJson(json, type);
		bean.setRemotePath(result.getResult());
		activity.imageAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(int code, Header[] headers, byte[] content,
			Throwable throwable) {
		try{
			// Each handler holds its own bean, so only the image whose upload failed is removed.
			activity.imageList.remove(bean);
			activity.imageAdapter.notifyDataSetChanged();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
