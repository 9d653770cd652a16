/*
 * Holds the activity given at construction and calls its onPrepareData on every click of the view
 * it is set on.
 */
package com.ixlelor.artgoer.common;

import android.view.View;

/**
 * Click on the empty layout: the activity prepares its data again.
 */
class EmptyImageClickListener implements View.OnClickListener {
	BaseArtActivity activity;

	EmptyImageClickListener(BaseArtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onPrepareData();
	}
}
