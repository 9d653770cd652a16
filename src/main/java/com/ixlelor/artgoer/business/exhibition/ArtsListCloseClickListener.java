/*
 * Close button listener that calls finish() directly instead of going through onBackPressed.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class ArtsListCloseClickListener implements View.OnClickListener {

	final ArtsListActivity activity;

	ArtsListCloseClickListener(ArtsListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		 
	}

}
