/*
 * Click handler that closes the DIY customization screen by finishing its activity.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class DiyCloseClickListener implements View.OnClickListener {
	final MyCustomizeDiyActivity activity;

	DiyCloseClickListener(MyCustomizeDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
