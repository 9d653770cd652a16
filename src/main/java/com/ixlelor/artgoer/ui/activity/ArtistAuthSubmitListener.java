/*
 * Hands a click on the submit view to the activity's validateAndSubmit, which does the checking
 * and sending.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ArtistAuthSubmitListener implements View.OnClickListener {
	final ArtistAuthActivity activity;

	ArtistAuthSubmitListener(ArtistAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.validateAndSubmit();
	}
}
