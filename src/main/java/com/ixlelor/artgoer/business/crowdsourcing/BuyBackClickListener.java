/*
 * Sends back-control taps to the activity's onBackPressed, so the normal back handling runs
 * instead of a direct finish.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

class BuyBackClickListener implements android.view.View.OnClickListener
{

	BuyBackClickListener(BuyCrowdsourcingGoodsActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.onBackPressed();
	}

	final BuyCrowdsourcingGoodsActivity activity;
}
