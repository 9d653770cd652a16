/*
 * Opens the publish-works screen through ActivityNavigator when the action view is clicked, using
 * the activity as context.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class MySpecialActionClickListener implements View.OnClickListener
{
	final MySpecialActivity	activity;
	
	
	
	MySpecialActionClickListener(MySpecialActivity activity)
	{
		this.activity = activity;
	}
	
	

	@Override
	public void onClick(View v)
	{
		ActivityNavigator.openPublishWorks(activity);
	}
}
