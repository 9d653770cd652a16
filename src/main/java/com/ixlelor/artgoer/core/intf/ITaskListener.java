/*
 * Callback contract for reporting whether a task finished or failed.
 */
package com.ixlelor.artgoer.core.intf;

public interface ITaskListener {
	public void onTaskFinished(Task task);
	
	public void onTaskFailed(Task task);
}
