/*
 * Closes the add-crowdsourcing screen when the back control is tapped, by finishing the activity
 * it was built with.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

class AddBackClickListener implements android.view.View.OnClickListener
{

	AddBackClickListener(AddCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.finish();
	}

	final AddCrowdsourcingActivity activity;
}
