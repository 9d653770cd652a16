/*
 * Single callback with the index of the newly selected page; PagerSlidingTabStrip calls it after
 * marking the tab.
 */
package com.ixlelor.artgoer.common;

/**
 * 分页中选中了某一页
 */
public interface OnPageSelectedListener {
	void onPageSelected(int position);
}
