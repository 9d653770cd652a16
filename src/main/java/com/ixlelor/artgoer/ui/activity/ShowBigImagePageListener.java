/*
 * On every page change of the big picture pager, records the position, announces it by local
 * broadcast when a bigImage bean is present, and moves the page indicator.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

class ShowBigImagePageListener implements ViewPager.OnPageChangeListener {

	final ShowBigImageActivity activity;

	ShowBigImagePageListener(ShowBigImageActivity act) {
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
		// Storing the position in the activity's own intent means later getIntent() reads give the
		// current page, not the one the viewer was opened at.
		activity.getIntent().putExtra("position", position);

		if (activity.bigImage != null) {
			Intent intent = new Intent("com.ixlelor.big.image.roll");
			activity.bigImage.position = position;
			intent.putExtra("broadcast_data", activity.bigImage);
			activity.sendLocalBroadcast(intent);
		}
		activity.updatePageIndicator(position);
	}
}
