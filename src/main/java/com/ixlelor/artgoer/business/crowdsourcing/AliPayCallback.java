/*
 * Adapts the Alipay result callback to the shared showPayResult routine, which WeixinPayCallback
 * also calls, so both pay services end the same way. The order id is fixed at construction.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.ixlelor.artgoer.PayResult;
import com.ixlelor.artgoer.core.util.AlipayCallback;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Alipay result of the escrow order: the pay result screen replaces the checkout.
 */
class AliPayCallback implements AlipayCallback
{

	AliPayCallback(BuyCrowdsourcingGoodsActivity activity, String orderId)
	{
		this.activity = activity;
		this.orderId = orderId;
	}

	@Override
	public void onPayResult(boolean result, String msg, PayResult payResult)
	{
		// msg and payResult are not used, and only success or failure is passed on.
		showPayResult(activity, orderId, result);
	}

	/**
	 * The escrow order's pay result, for either pay service: opens the pay result screen (no
	 * address, the reward, state 1) and closes the checkout, as the goods' pay callbacks do.
	 */
	static void showPayResult(BuyCrowdsourcingGoodsActivity activity, String orderId, boolean result)
	{
		// totalReward is a decimal string truncated to whole units, so "99.9" becomes 99. A
		// non-numeric value throws NumberFormatException.
		ActivityNavigator.openPaySuccess(activity, orderId, null, result,
				(int) Double.parseDouble(activity.payParm.totalReward), 1);
		activity.finish();
	}

	final BuyCrowdsourcingGoodsActivity activity;
	final String orderId;
}
