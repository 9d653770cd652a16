/*
 * Forwards taps on the submit control to the activity's submitForm method and holds no other
 * logic.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

class AddSubmitClickListener implements android.view.View.OnClickListener
{

	AddSubmitClickListener(AddCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.submitForm();
	}

	final AddCrowdsourcingActivity activity;
}
