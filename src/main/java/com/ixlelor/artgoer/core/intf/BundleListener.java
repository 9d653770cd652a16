package com.ixlelor.artgoer.core.intf;

import android.os.Bundle;

/**
 *
 * 内容包监听器
 */
public interface BundleListener {
	/**
	 * 数据包已经准备就绪。
	 * 
	 * @param bundle
	 *            数据包。
	 */
	public void onBundleReady(Bundle bundle);

}
