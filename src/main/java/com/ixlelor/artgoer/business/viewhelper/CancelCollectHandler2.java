package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response to a cancel-collect request and clears the like flag only when the server
 * reports status "200".
 */
class CancelCollectHandler2 extends  AsyncHttpResponseHandler{
	
	final ProjectActionBarHelper owner;
	CancelCollectHandler2(ProjectActionBarHelper owner){
		this.owner=owner;
	}
	
	@Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2,Throwable arg3) {
		Logger.err("添加喜欢失败"+(arg2 == null ? "" : new String(arg2)));
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		try {
			String str = new String(arg2);
			Logger.verbose("取消收藏" + str);
			JSONObject jsonObject = new JSONObject(str);
			String status = jsonObject.getString("status");

			// Status "1001" sends the user to login; any other status leaves the icon and flag
			// unchanged.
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
