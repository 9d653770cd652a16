/*
 * Base for asynchronous jobs. Messages posted to handler reach TaskHandler on the main thread,
 * which stores result and then notifies listener.
 */
package com.ixlelor.artgoer.core.intf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class Task {

	protected Context context;

	protected Object result;// 任务执行成功的结果

	protected TaskState state;

	protected TaskListener listener;

	protected final Handler handler = new TaskHandler(this,Looper.getMainLooper());

	public Task(Context context) {
		super();
		this.context = context;
	}

	public Object getResult() {
		return result;
	}
}
