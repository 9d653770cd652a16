/*
 * Click listener that hands the publish click to submitSelectedPhotos. It holds no state besides
 * the activity.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/**
 * Title bar "发布" button: submits the uploaded pictures with the form.
 */
class WorksPublishListener implements View.OnClickListener {

	WorksPublishListener(PublishWorksActivity activity) {
		this.activity = activity;
	}

	final PublishWorksActivity activity;

	@Override
	public void onClick(View v) {
		activity.submitSelectedPhotos();
	}
}
