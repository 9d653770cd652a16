/*
 * Starts the camera through CropHelper so the picture is written to the URI held in
 * RegisterNextActivity's static cropParams, with the result returned to that activity.
 */
package com.ixlelor.artgoer.business.accout;

import android.content.Intent;
import android.view.View;

import org.hybridsquad.android.library.CropHelper;

class CameraCaptureClickListener implements View.OnClickListener {
	final RegisterNextActivity activity;

	CameraCaptureClickListener(RegisterNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = CropHelper.buildCaptureIntent(RegisterNextActivity.cropParams.uri);
		// The result reaches the activity's onActivityResult tagged 128, so any change here must
		// be mirrored wherever that code is checked.
		activity.startActivityForResult(intent, 128);
	}
}
