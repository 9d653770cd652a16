/*
 * Single callback with the layout, the clicked tag view and its adapter index, sent by
 * TagItemClickListener.
 */
package com.ixlelor.artgoer.common;

import android.view.View;

/**
 * 点击了流式标签中的一个标签
 */
public interface OnTagClickListener {
	void onTagClick(FlowTagLayout parent, View view, int position);
}
