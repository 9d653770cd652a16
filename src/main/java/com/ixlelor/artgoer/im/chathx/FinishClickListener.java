/*
 * Click listener that closes the given system-message activity by calling finish; it is used for
 * the title bar's back button.
 */
package com.ixlelor.artgoer.im.chathx;

import android.view.View;

class FinishClickListener implements View.OnClickListener{
	final ArtgoerSysMsgActivity activity;
	
	FinishClickListener(ArtgoerSysMsgActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
