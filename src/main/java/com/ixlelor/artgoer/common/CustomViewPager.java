/*
 * Adds only two constructors to MutipleTouchViewPager and passes both straight through, so all
 * behaviour comes from that class.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 分页视图：子页面中的横向滚动视图（ViewPagerHorizontalScrollView）自己处理横向滑动
 */
public class CustomViewPager extends MutipleTouchViewPager {

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
