package com.ixlelor.artgoer.core.intf;

/**
 * 任务监听器，指定任务成功和失败的行为。
 * 
 */
public interface TaskListener {

	/**
	 * 任务执行成功时触发。
	 * 
	 * 
	 * @param task
	 *            成功的任务对象。
	 */
	public void onTaskSuccess(Task task);

	/**
	 * 任务执行失败时触发。
	 * 
	 * @param task
	 *            失败的任务对象。
	 */
	public void onTaskFailure(Task task);

}
