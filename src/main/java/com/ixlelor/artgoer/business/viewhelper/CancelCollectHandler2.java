/*
 * Handles the reply to the remove-from-favourites POST sent by
 * ProjectActionBarHelper.cancelCollect. When the status is 200 it clears the project's like flag
 * and restores the plain collect icon.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CancelCollectHandler2 extends  AsyncHttpResponseHandler{
	
	final ProjectActionBarHelper owner;
	CancelCollectHandler2(ProjectActionBarHelper owner){
		this.owner=owner;
	}
	
	/**
	 * Logs at error level only; the like flag and icon are left unchanged.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,Throwable throwable) {
		Logger.err("添加喜欢失败"+(responseBody == null ? "" : new String(responseBody)));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String str = new String(responseBody);
			Logger.verbose("取消收藏" + str);
			JSONObject jsonObject = new JSONObject(str);
			String status = jsonObject.getString("status");

			// Clearing like makes the next click on the collect icon send an add request, because
			// ProjectActionBarHelper.onClick chooses add or cancel from this flag.
			if (status.equals("200")) {
				ToastUtil.show(owner.context, "已取消收藏");
			owner. project.like = false;
				owner.updateCollectIcon(false);
			} else if (status.equals("1001")) {// 1001用户未登陆
				ActivityNavigator.openLogin(owner.context);

			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}
}
