/*
 * Closes the local image viewer by finishing ShowLocalImageActivity when its view is clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ShowLocalImageBackListener implements View.OnClickListener {

	final ShowLocalImageActivity activity;

	ShowLocalImageBackListener(ShowLocalImageActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
