/*
 * Back-button handler for PointMallFragment's title bar that finishes the fragment's activity.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final PointMallFragment fragment;

	FinishClickListener(PointMallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.activity.finish();
	}
}
