/*
 * Click listener that shows the authentication form on the artist auth activity; it sends no
 * request itself.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ArtistAuthSubmitClickListener implements View.OnClickListener {
	final ArtistAuthActivity activity;

	ArtistAuthSubmitClickListener(ArtistAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showAuthForm();
	}
}
