package com.ixlelor.artgoer.common;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.ixlelor.artgoer.ArtGoerApplication;

/**
 * Fragment base with lazy loading: loadData runs each time the fragment becomes visible to the
 * user, and onInvisible runs when it is hidden.
 */
public abstract class BaseFragment2 extends Fragment {
	/**
	 * Cached in onCreate, so this stays null until onCreate has run.
	 */
	public FragmentActivity activity; // 避免getActivity可能为空的问题
	protected boolean userVisible;
	
	/**
	 * 用于接收本机内部消息的广播(非IPC)
	 */
	protected LocalBroadcastManager localBroadcast;

	/**
	 * 取消广播监听器
	 * 
	 * @param receiver
	 */
	public void unregisterLocalReceiver(BroadcastReceiver receiver) {
		if (localBroadcast != null) {
			localBroadcast.unregisterReceiver(receiver);
		}
	}

	/**
	 * 注册本机的广播监听器(非IPC)
	 * 
	 * @param receiver
	 *            待注册的广播监听器
	 * @param filter
	 *            该监听器约定的监听的消息的过滤器
	 */
	public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		// The manager is created on first registration; until then, unregistering does nothing.
		if (localBroadcast == null) {
			localBroadcast = LocalBroadcastManager.getInstance(activity);
		}
		localBroadcast.registerReceiver(receiver, filter);
	}

	/**
	 * 发送本机广播(非IPC)
	 * 
	 * @param intent
	 *            待发送的广播消息
	 */
	public void sendLocalBroadcast(Intent intent) {
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
	}

	/**
	 * 取出传递的值
	 * @param bundle
	 */
	public void initFromBundle(Bundle bundle) {
	}

	protected abstract void loadData();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = super.getActivity();
	}

	/**
	 * A pager may make the fragment visible before its views exist; it loads once they do.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (userVisible) {
			lazyLoad();
		}
	}

	/**
	 * 判断是否可见
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// This fires on every visibility change, so loadData can run many times and must tolerate
		// being repeated; before the views exist, onActivityCreated loads instead.
		if (this.getUserVisibleHint()) {
			userVisible = true;
			if (getView() != null)
				lazyLoad();
		} else {
			userVisible = false;
			onInvisible();
		}
	}

	/**
	 * 懒加载，用户可见时调用
	 */
	protected void lazyLoad() {
		loadData();
	}


	/**
	 * 获取回复对象的用户名
	 */

	protected String getReplyUserName() {
		// The reply user name is kept in application-wide extras, so every fragment shares one
		// value. Returns an empty string when it is unset.
		Object obj = ArtGoerApplication.getInstance().getExtra("replyUserName");
		return obj == null ? "" : (String) obj;
	}
	
	/**
	 * 设置回复对象的用户名
	 */
	public void setReplyUserName(String replyUserName) {
		ArtGoerApplication.getInstance().putExtra("replyUserName",replyUserName);
	}
	
	protected void onInvisible() {// 若隐藏了不用对其进行一些操作
	}

}
