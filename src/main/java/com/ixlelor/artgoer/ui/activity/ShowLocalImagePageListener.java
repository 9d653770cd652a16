/*
 * Page-change listener for ShowLocalImageActivity that acts only in onPageSelected; both scroll
 * callbacks are empty.
 */
package com.ixlelor.artgoer.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * On each page change, keeps the intent's "position" in step and updates the page indicator.
 */
class ShowLocalImagePageListener implements ViewPager.OnPageChangeListener {

	final ShowLocalImageActivity activity;

	ShowLocalImagePageListener(ShowLocalImageActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Writing the index back into the intent means any later read of "position" from this
		// intent gets the current page, not the one the screen opened on.
		activity.getIntent().putExtra("position", position);
		activity.updatePageIndicator(position);
	}
}
