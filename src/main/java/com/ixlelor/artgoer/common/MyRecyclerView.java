/*
 * RecyclerView with one boolean, delay, that other code sets and reads; this class itself never
 * acts on it or on touch events.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 自动横向滚动的列表：用户触摸时设为延迟（暂停自动滚动）
 */
public class MyRecyclerView extends RecyclerView {

	private boolean delay;

	public MyRecyclerView(Context context) {
		super(context);
	}

	public MyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDelay(boolean delay) {
		this.delay = delay;
	}

	public boolean isDelay() {
		return delay;
	}
}
