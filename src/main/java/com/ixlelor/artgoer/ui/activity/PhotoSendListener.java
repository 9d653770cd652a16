/*
 * Click listener that delegates to the form's checkAndSubmit, so the checking and sending are done
 * by PhotographyInfoActivity.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/**
 * The send button checks the photography entry form and submits it.
 */
class PhotoSendListener implements View.OnClickListener {

	final PhotographyInfoActivity activity;

	PhotoSendListener(PhotographyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.checkAndSubmit();
	}
}
