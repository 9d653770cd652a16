/*
 * Click listener for the code button that asks the activity to send a verification code through
 * sendVerifyCode.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ArtistAuthEditVerifyListener implements View.OnClickListener {
	final ArtistAuthEditActivity activity;

	ArtistAuthEditVerifyListener(ArtistAuthEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendVerifyCode();
	}
}
