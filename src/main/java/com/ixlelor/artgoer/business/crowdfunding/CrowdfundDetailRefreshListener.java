/*
 * Reloads the crowdfunding detail when the web container is pulled down, by calling the activity's
 * requestData.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新监听器
 *
 */
class CrowdfundDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {

	final CrowdfunDeatailActivity activity;
	CrowdfundDetailRefreshListener(CrowdfunDeatailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(final PullToRefreshBase<WebView> refreshView) {
		activity.requestData();
	}

	/**
	 * Pulling up does nothing, so only the pull-down direction triggers a reload.
	 */
	@Override
	public void onPullUpToRefresh(final PullToRefreshBase<WebView> refreshView) {
	}
}
