/*
 * Closes the activity by calling finish directly instead of going through back-press handling.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MySpecialBackClickListener implements View.OnClickListener
{
	final MySpecialActivity	activity;
	
	
	
	MySpecialBackClickListener(MySpecialActivity activity)
	{
		this.activity = activity;
	}
	
	

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
