/*
 * Holds one tab's index and, on click, makes it the current item of the strip's pager, which fires
 * TabPageChangeListener when the page changes.
 */
package com.ixlelor.artgoer.common;

import android.view.View;

/**
 * A tab of PagerSlidingTabStrip was clicked: the pager turns to its page.
 */
class TabClickListener implements View.OnClickListener {
	final PagerSlidingTabStrip strip;
	final int position;

	TabClickListener(PagerSlidingTabStrip strip, int position) {
		this.strip = strip;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		strip.pager.setCurrentItem(position);
	}
}
