/*
 * Shows the address menu, passing the tapped view to its show method; SendAddressConfirmListener
 * reads the choice back.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

class SendPickerClickListener implements android.view.View.OnClickListener
{

	SendPickerClickListener(SendCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.addressMenu.show(v);
	}

	final SendCrowdsourcingActivity activity;
}
