package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

/**
 * Closes the host activity from the title bar's back button.
 */
class FinishClickListener implements View.OnClickListener {
	final PointMallFragment f;

	FinishClickListener(PointMallFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		f.activity.finish();
	}
}
