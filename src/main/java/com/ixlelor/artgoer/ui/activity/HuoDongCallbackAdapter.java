/*
 * Share outcome listener for the HuoDong screen. Its methods are empty, so neither a successful
 * nor a failed share does anything.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.frame.util.ShareActionListener;

class HuoDongCallbackAdapter implements ShareActionListener {
	
	HuoDongCallbackAdapter(HuoDongActivity activity) {
		this.activity = activity;
	}
	
	final HuoDongActivity activity;

	@Override
	public void onShareSuccess() {

	}

	@Override
	public void onShareFailure() {

	}
}
