package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;

/**
 * Base for view helpers. Subclasses must set context before calling these methods.
 */
public class BaseViewHelper {
	protected Context context;

	/** Binds the helper's views from its row; helpers that bind their views override it. */
	public void findViews(View view) {
	}
	
	protected void showToast(int resId) {
		this.showToast(context.getResources().getString(resId));
	}
	
	protected void saveReplyUserName(String userName) {
		ArtGoerApplication.getInstance().putExtra("replyUserName", userName);
	}
	
	/**
	 * 发送um统计
	 */
	protected void showToast(String screenName){  
		AnalyticsUtil.onEvent(context, screenName);
	}
}
