/*
 * Click handler that closes the logistics detail screen by finishing its activity.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class LogisticsCloseListener implements View.OnClickListener {

	final LogisticsDetailActivity activity;

	LogisticsCloseListener(LogisticsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();

	}
}
