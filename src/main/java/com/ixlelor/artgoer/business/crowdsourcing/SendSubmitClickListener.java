/*
 * Calls the activity's toggleAgreement on each tap and holds no other logic.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

class SendSubmitClickListener implements android.view.View.OnClickListener
{

	SendSubmitClickListener(SendCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.toggleAgreement();
	}

	final SendCrowdsourcingActivity activity;
}
