/*
 * Click handler that writes straight into BuyCrowdsourcingGoodsActivity's shared isAlipay flag and
 * both choice icons, so the flag and the icons agree after every tap.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

import com.ixlelor.artgoer.R;

/**
 * Chooses WeChat pay for the escrow payment and swaps the two choice icons.
 */
class WeixinSelectListener implements View.OnClickListener
{

	WeixinSelectListener(BuyCrowdsourcingGoodsActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		// Both icons are set on every tap, so repeated taps leave the same state.
		activity.isAlipay = false;
		activity.weixinChoose.setImageResource(R.drawable.item_choose_press);
		activity.aliChoose.setImageResource(R.drawable.item_choose);
	}

	final BuyCrowdsourcingGoodsActivity activity;
}
