/*
 * Copies the province, city and district chosen in the address menu into the activity, shows them
 * separated by single spaces, and closes the menu.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

class SendAddressConfirmListener implements android.view.View.OnClickListener
{

	SendAddressConfirmListener(SendCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.province = activity.addressMenu.province;
		activity.city = activity.addressMenu.city;
		activity.town = activity.addressMenu.district;
		// A null part appears as the text null, because StringBuilder writes null that way.
		activity.locationText.setText((new StringBuilder(String.valueOf(activity.province))).append(" ").append(activity.city).append(" ").append(activity.town).toString());
		activity.addressMenu.dismiss();
	}

	final SendCrowdsourcingActivity activity;
}
