/*
 * Share outcome listener for the organization home page. Both methods are empty, so a share's
 * success or failure changes nothing.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.frame.util.ShareActionListener;

class HomePageCallbackAdapter implements ShareActionListener {
	
	HomePageCallbackAdapter(OrganizationHomePageActivity activity) {
		this.activity = activity;
	}
	
	final OrganizationHomePageActivity activity;

	@Override
	public void onShareSuccess() {

	}

	@Override
	public void onShareFailure() {

	}
}
