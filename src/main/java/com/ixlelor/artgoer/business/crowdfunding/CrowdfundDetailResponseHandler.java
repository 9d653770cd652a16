/*
 * Processes the crowdfunding detail response. A success parses the JSON into a Response4 of
 * CrowdfundingVoModel, stores the model on CrowdfunDeatailActivity and fills the web view and
 * bottom bar from it, while a failure shows the network error view. Both paths end the
 * pull-to-refresh state of the web container.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.artgoer.data.Response4;

import org.apache.http.Header;

/**
 * 众筹详情回调处理器
 *
 */
class CrowdfundDetailResponseHandler extends AsyncHttpResponseHandler {

	final CrowdfunDeatailActivity activity;
	
	CrowdfundDetailResponseHandler (CrowdfunDeatailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int code, Header[] headers, byte[] content,
			Throwable throwable) {
		// Exceptions from these UI calls are printed and swallowed, so the failure callback itself
		// does not throw.
		try {
			activity.showNetworkError();
			activity.webContainer.onRefreshComplete();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(int code, Header[] headers, byte[] content) {
		String json = new String(content);
		// The refresh ends before parsing, so the spinner stops even if parsing below throws.
		activity.webContainer.onRefreshComplete();
		Logger.verbose("项目信息：" + json);
		// The TypeReference subclass keeps the generic type, so fastjson builds the nested
		// CrowdfundingVoModel rather than a plain map.
		Response4<CrowdfundingVoModel> result = JSON.parseObject(json, new CrowdfundDetailResponseType(this));
		activity.crowdfundingModel = result.getData();
		if (activity.crowdfundingModel != null) {
			activity.webView.loadUrl(activity.crowdfundingModel.projectDescUrl);
			activity.bottomHelper.bindProject(activity.crowdfundingModel);
			activity.bottomHelper.setCommentNum(activity.crowdfundingModel.commentNum);
		} else {
			// A missing data field hides the title bar's right button and closes the detail
			// screen.
			activity.titleBar.getRightTextButton().setVisibility(View.GONE);
			activity.finish();
		}
	}
}
