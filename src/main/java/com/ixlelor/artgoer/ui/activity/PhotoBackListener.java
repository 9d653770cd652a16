/*
 * Click listener that holds its PhotographyInfoActivity and finishes it, with no confirmation
 * first.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/**
 * The back button closes the photography entry form.
 */
class PhotoBackListener implements View.OnClickListener {

	final PhotographyInfoActivity activity;

	PhotoBackListener(PhotographyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
