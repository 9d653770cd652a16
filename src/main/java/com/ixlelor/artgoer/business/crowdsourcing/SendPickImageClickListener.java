/*
 * Opens the crowdsourcing type list for the activity's current categoryId, passing request code
 * 10013.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class SendPickImageClickListener implements android.view.View.OnClickListener
{

	SendPickImageClickListener(SendCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		ActivityNavigator.openCrowdsourcingTypeList(activity, activity.categoryId, 10013);
	}

	final SendCrowdsourcingActivity activity;
}
