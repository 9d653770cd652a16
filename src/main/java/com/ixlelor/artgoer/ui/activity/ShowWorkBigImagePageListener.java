/*
 * Follows page selection in the work picture viewer and passes it on to three places: the
 * activity's intent extra, a local broadcast carrying bigImageBean, and the page indicator.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

class ShowWorkBigImagePageListener implements ViewPager.OnPageChangeListener {

	final ShowWorkBigImageActivity activity;

	ShowWorkBigImagePageListener(ShowWorkBigImageActivity act) {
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

		activity.getIntent().putExtra("position", position);

		if (activity.bigImageBean != null) {
			Intent intent = new Intent("com.ixlelor.big.image.roll");
			// The position is written into the bean before putExtra, so the broadcast carries the
			// page just selected.
			activity.bigImageBean.position = position;
			intent.putExtra("broadcast_data", activity.bigImageBean);
			activity.sendLocalBroadcast(intent);
		}

		activity.updatePageIndicator(position);
	}

}
