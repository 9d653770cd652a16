/*
 * A title-bar click handler that passes the tap to the article activity's onBackPressed, so any
 * back-key handling there also covers this button.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

/**
 * Title bar back button of the article page: behaves like the system back key.
 */
class TopicBackClickListener implements View.OnClickListener {
	final RichTextActivity activity;

	TopicBackClickListener(RichTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
