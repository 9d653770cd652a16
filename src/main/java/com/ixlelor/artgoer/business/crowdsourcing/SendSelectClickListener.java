/*
 * Opens the law page through ActivityNavigator.openLaw with the fixed argument 2 when the control
 * is tapped.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class SendSelectClickListener implements android.view.View.OnClickListener
{

	SendSelectClickListener(SendCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		ActivityNavigator.openLaw(activity, 2);
	}

	final SendCrowdsourcingActivity activity;
}
