/*
 * Added by setViewPager; on each page selection the strip is updated through selectTab first, so
 * the listener from setViewPagerStateListener sees the tab already marked.
 */
package com.ixlelor.artgoer.common;

import android.support.v4.view.ViewPager;

/**
 * The pager of a PagerSlidingTabStrip turned: the strip marks the tab and tells its listener.
 */
class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final PagerSlidingTabStrip strip;

	TabPageChangeListener(PagerSlidingTabStrip strip) {
		this.strip = strip;
	}

	@Override
	public void onPageSelected(int position) {
		strip.selectTab(position);
		if (strip.pageListener != null) {
			strip.pageListener.onPageSelected(position);
		}
	}
}
