/*
 * Sets the activity's isAlipay flag, marks the Alipay icon as pressed and clears the WeChat icon.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

import com.ixlelor.artgoer.R;

/**
 * Chooses Alipay for the escrow payment and swaps the two choice icons.
 */
class AliSelectListener implements View.OnClickListener
{

	AliSelectListener(BuyCrowdsourcingGoodsActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		// Repeated taps leave the same state, so they change nothing.
		activity.isAlipay = true;
		activity.aliChoose.setImageResource(R.drawable.item_choose_press);
		activity.weixinChoose.setImageResource(R.drawable.item_choose);
	}

	final BuyCrowdsourcingGoodsActivity activity;
}
