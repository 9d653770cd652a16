/*
 * A second click handler with the same behaviour: any click makes the activity run onPrepareData.
 */
package com.ixlelor.artgoer.common;

import android.view.View;

class ActivityClickListenerSecond implements View.OnClickListener{
	BaseArtActivity activity;
	ActivityClickListenerSecond(BaseArtActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onPrepareData();
	}
}
