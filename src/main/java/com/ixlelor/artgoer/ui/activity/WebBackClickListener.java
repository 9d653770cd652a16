/*
 * Steps back through the web view's history while it has any, and closes the screen once no
 * earlier page remains.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
	
	WebBackClickListener(HuoDongActivity activity) {
		this.activity = activity;
	}
	
	final HuoDongActivity activity;

	@Override
	public void onClick(View v) {
		if (activity.webView.canGoBack())
			activity.webView.goBack();
		else {
			activity.finish();
		}
	}
}
