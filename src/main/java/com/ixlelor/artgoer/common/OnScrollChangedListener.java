/*
 * Single callback with new and old scroll positions; StickyScrollView forwards its onScrollChanged
 * values unchanged.
 */
package com.ixlelor.artgoer.common;

/**
 * 滚动视图的滚动位置变化
 */
public interface OnScrollChangedListener {
	void onScrollChanged(int x, int y, int oldX, int oldY);
}
