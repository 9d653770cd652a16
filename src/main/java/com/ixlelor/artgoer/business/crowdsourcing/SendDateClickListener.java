/*
 * Opens the time selector preset to the activity's stored year, month and day at 00:00, joined
 * with hyphens; the ints are not zero-padded.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

class SendDateClickListener implements android.view.View.OnClickListener
{

	SendDateClickListener(SendCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.timeSelector.show((new StringBuilder(String.valueOf(activity.year))).append("-").append(activity.month).append("-").append(activity.day).append(" ").append("00:00").toString());
	}

	final SendCrowdsourcingActivity activity;
}
