/*
 * Keeps the goods picture viewer in step with its pager. Each selected page is stored in the
 * intent, written into bigImageBean, and broadcast locally as com.ixlelor.big.image.roll. It is
 * then shown on the page indicator.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

class ShowGoodsBigImagePageListener implements ViewPager.OnPageChangeListener {

	final ShowGoodsBigImageActivity activity;

	ShowGoodsBigImagePageListener(ShowGoodsBigImageActivity act) {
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

		// Without a bean nothing is broadcast, but the intent extra and the indicator are still
		// updated.
		if (activity.bigImageBean != null) {
			Intent intent = new Intent("com.ixlelor.big.image.roll");
			activity.bigImageBean.position = position;
			intent.putExtra("broadcast_data", activity.bigImageBean);
			activity.sendLocalBroadcast(intent);
		}
		activity.updatePageIndicator(position);
	}

}
