package com.ixlelor.artgoer.core.intf;

/**
 * 进度事件的监听接口。
 * 
 */
public interface ProgressListener {

	/**
	 * 当进度发生改变后触发。
	 * 
	 * @param progress
	 *            当前进度。
	 */
	public void onProgress(int progress);
}
