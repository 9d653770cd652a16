package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

/**
 * Copies the chosen province, city and town onto the activity, shows them, and closes the menu.
 */
class SendAddressConfirmListener implements android.view.View.OnClickListener
{

	SendAddressConfirmListener(SendCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.province = activity.addressMenu.selectedProvince;
		activity.city = activity.addressMenu.selectedCity;
		activity.town = activity.addressMenu.selectedTown;
		// The three parts are joined with single spaces for display.
		activity.locationText.setText((new StringBuilder(String.valueOf(activity.province))).append(" ").append(activity.city).append(" ").append(activity.town).toString());
		activity.addressMenu.dismissMenu();
	}

	final SendCrowdsourcingActivity activity;
}
