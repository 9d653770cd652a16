/*
 * Keeps the activity passed in and, on each click of the view it is attached to, calls that
 * activity's onPrepareData.
 */
package com.ixlelor.artgoer.common;

import android.view.View;

/**
 * Click on the empty layout: the activity prepares its data again.
 */
class EmptyTextClickListener implements View.OnClickListener {
	BaseArtActivity activity;

	EmptyTextClickListener(BaseArtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onPrepareData();
	}
}
