/*
 * Handles the reply to one picture upload. The JSON is read as a Response2 of String through
 * PublishImageResultType, and status 200 stores the result on the bean as its remote path, then
 * redraws the grid. Any other status, or a failed request, removes that bean from the activity's
 * items and redraws the grid.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.PublishIamgeBean;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

/**
 * Upload of one picture of the work being published; the remote path marks it uploaded.
 */
class PublishImageCallback extends AsyncHttpResponseHandler {

	PublishImageCallback(PublishWorksActivity activity, PublishIamgeBean bean) {
		super();
		this.activity = activity;
		this.bean = bean;
	}

	final PublishWorksActivity activity;
	final PublishIamgeBean bean;

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String result = new String(responseBody);
		Logger.verbose("上传图片: " + result);
		Response2<String> response = new Gson().fromJson(result, new PublishImageResultType().getType());
		if ("200".equals(response.getStatus())) {
			bean.setRemotePath(response.getResult());
			activity.adapter.notifyDataSetChanged();
		} else {
			dropImage();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		dropImage();
	}

	/**
	 * A picture that did not upload leaves the grid, so it is not published without a remote path.
	 */
	private void dropImage() {
		activity.items.remove(bean);
		// When the removed picture was the last entry, the add placeholder comes back, so the grid
		// is never left without a cell to tap. For example, items [bean] becomes [] and then
		// ["添加"].
		if (activity.items.size() < 1) {
			activity.items.add("添加");
		}
		activity.adapter.notifyDataSetChanged();
		ToastUtil.showToast(activity, "图片上传失败");
	}
}
