/*
 * Tab click listener that moves the ArtsListActivity ViewPager to the tab index it was built with.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class ArtsListTitleClickListener implements View.OnClickListener {

	final ArtsListTitleAdapter adapter;
	final int position;

	ArtsListTitleClickListener(ArtsListTitleAdapter adapter,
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
