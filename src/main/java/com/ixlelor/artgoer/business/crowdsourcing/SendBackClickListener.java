/*
 * Closes the send-crowdsourcing screen when the back control is tapped, by finishing its activity.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

class SendBackClickListener implements android.view.View.OnClickListener
{

	SendBackClickListener(SendCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.finish();
	}

	final SendCrowdsourcingActivity activity;
}
