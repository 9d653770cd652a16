/*
 * Click handler that closes the ArtsLivePlayActivity it was built with by calling finish() on it.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class ArtsLivePlayCloseListener implements View.OnClickListener {
	final ArtsLivePlayActivity activity;
	
	ArtsLivePlayCloseListener(ArtsLivePlayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
