/*
 * Sends a click on the back view through the activity's onBackPressed instead of finishing the
 * activity directly.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyTopicBackClickListener implements View.OnClickListener
{
	final MyTopicActivity	activity;
	
	
	
	MyTopicBackClickListener(MyTopicActivity activity)
	{
		this.activity = activity;
	}
	
	

	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}
}
