/*
 * Parses the time string picked in the selector into the activity's year, month and day, and shows
 * its first ten characters.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import org.feezu.liuli.timeselector.TimeSelector.ResultHandler;

class SendDateResultHandler
	implements ResultHandler
{

	SendDateResultHandler(SendCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	public void handle(String time)
	{
		// Fields are read at fixed offsets, so the input must start with yyyy-MM-dd and have more
		// after it; strings of ten characters or fewer are ignored.
		if(time.length() > 10)
		{
			activity.year = Integer.valueOf(time.substring(0, 4));
			activity.month = Integer.valueOf(time.substring(5, 7));
			activity.day = Integer.valueOf(time.substring(8, 10));
			activity.timeText.setText(time.substring(0, 10));
		}
	}

	final SendCrowdsourcingActivity activity;
}
