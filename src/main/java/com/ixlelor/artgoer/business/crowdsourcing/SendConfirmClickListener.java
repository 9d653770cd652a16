/*
 * Forwards taps on the confirm control to the activity's submit method.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

class SendConfirmClickListener implements android.view.View.OnClickListener
{

	SendConfirmClickListener(SendCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.submit();
	}

	final SendCrowdsourcingActivity activity;
}
