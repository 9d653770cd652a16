/*
 * Tab click listener that moves the ArtsLivePlayActivity ViewPager to the tab index it was created
 * with.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class ArtsLivePlayTitleClickListener implements View.OnClickListener {

	final ArtsLivePlayTitleAdapter adapter;
	final int position;

	ArtsLivePlayTitleClickListener(ArtsLivePlayTitleAdapter adapter,
			int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.viewPager.setCurrentItem(position);
	}

}
