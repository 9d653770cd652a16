/*
 * Adapts the WeChat pay callback to AliPayCallback.showPayResult, so both services end on the same
 * result screen.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.ixlelor.artgoer.core.util.WxPayCallback;

/**
 * WeChat pay result of the escrow order: the pay result screen replaces the checkout.
 */
class WeixinPayCallback implements WxPayCallback
{

	WeixinPayCallback(BuyCrowdsourcingGoodsActivity activity, String orderId)
	{
		this.activity = activity;
		this.orderId = orderId;
	}

	@Override
	public void onPayResult(boolean result, int status, BaseResp resp)
	{
		// status and resp are ignored, and only the success flag decides what the result screen
		// shows.
		AliPayCallback.showPayResult(activity, orderId, result);
	}

	final BuyCrowdsourcingGoodsActivity activity;
	final String orderId;
}
