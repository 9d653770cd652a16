/*
 * Switches the HuoDong screen to tab index 1 whenever its view is clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	
	TabClickListener(HuoDongActivity activity) {
		this.activity = activity;
	}
	final HuoDongActivity activity;

	@Override
	public void onClick(View v) {
		activity.selectTab(1);
	}
}
