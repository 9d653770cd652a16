/*
 * Click listener that finishes PublishWorksActivity without setting a result, so the opener never
 * sees the 10016 publish code.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/**
 * Title bar back button of the publish-works screen: leaves without publishing.
 */
class WorksBackListener implements View.OnClickListener {

	WorksBackListener(PublishWorksActivity activity) {
		this.activity = activity;
	}

	final PublishWorksActivity activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
