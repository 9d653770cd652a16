/*
 * Closes the activity by calling finish directly when the back view is clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class SetSwitchPushBackClickListener implements View.OnClickListener
{
	final SetSwitchPushActivity	activity;
	
	
	
	SetSwitchPushBackClickListener(SetSwitchPushActivity activity)
	{
		this.activity = activity;
	}
	
	

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
