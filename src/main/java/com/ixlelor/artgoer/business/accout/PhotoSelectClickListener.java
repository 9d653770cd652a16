/*
 * Opens SelectMainActivity to pick a photo. The result comes back to RegisterNextActivity's
 * onActivityResult with request code 127, distinct from the camera capture's 128.
 */
package com.ixlelor.artgoer.business.accout;

import android.content.Intent;
import android.view.View;

import com.ixlelor.artgoer.business.photo.SelectMainActivity;

class PhotoSelectClickListener implements View.OnClickListener {
	final RegisterNextActivity activity;

	PhotoSelectClickListener(RegisterNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(activity, SelectMainActivity.class);
		activity.startActivityForResult(i, 127);
	}
}
