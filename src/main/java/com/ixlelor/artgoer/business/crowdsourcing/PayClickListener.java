/*
 * Each tap calls submitOrder on the activity given at construction, and the tapped view is not
 * used.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

/**
 * The pay button submits the order; payment starts once the server returns the order id.
 */
class PayClickListener implements View.OnClickListener
{

	PayClickListener(BuyCrowdsourcingGoodsActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.submitOrder();
	}

	final BuyCrowdsourcingGoodsActivity activity;
}
