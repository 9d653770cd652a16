/*
 * Adds no behaviour to LinearLayout beyond its two constructors, so it inflates from XML like a
 * plain LinearLayout.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 加载中的占位视图（layout/loading_item 的根视图）：转圈和提示文字（R.id.load_title）
 */
public class LoadingItem extends LinearLayout {

	public LoadingItem(Context context) {
		super(context);
	}

	public LoadingItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
