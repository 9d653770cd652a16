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
	public void onPageScrollStateChanged(int paramInt) {
	}

	@Override
	public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.getIntent().putExtra("position", position);
		activity.updatePageIndicator(position);
	}
}
