/*
 * Click handler that asks its activity to prepare its data again, whichever view was clicked.
 */
package com.ixlelor.artgoer.common;

import android.view.View;

class ActivityClickListener implements View.OnClickListener{
	BaseArtActivity activity;
	ActivityClickListener(BaseArtActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onPrepareData();
	}
}
