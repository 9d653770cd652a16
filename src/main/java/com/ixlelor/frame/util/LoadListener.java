/*
 * XMultListView calls onRefresh on a pull refresh and onRefreshFinished about 500 ms later, when
 * it ends the refresh.
 */
package com.ixlelor.frame.util;

/**
 * 下拉刷新列表的回调：开始刷新、刷新动作结束后重新加载第一页
 */
public interface LoadListener {

	void onRefresh();

	void onRefreshFinished();
}
