/*
 * Passes a click to TopicLabelByTuwenActivity.onBackPressed, so the clicked view behaves like the
 * system Back key.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class TopicLabelBackListener implements View.OnClickListener {

	final TopicLabelByTuwenActivity activity;

	TopicLabelBackListener(TopicLabelByTuwenActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
