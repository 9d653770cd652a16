package com.ixlelor.artgoer.business.crowdsourcing;

import com.ixlelor.artgoer.PayResult;
import com.ixlelor.artgoer.core.util.AlipayCallback;
import com.ixlelor.frame.util.ToastUtil;

/**
 * Alipay result of the escrow order: success closes the checkout, failure keeps it open.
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
		showPayResult(activity, result);
	}

	/** The escrow order's pay result, for either pay service: success closes the checkout. */
	static void showPayResult(BuyCrowdsourcingGoodsActivity activity, boolean result)
	{
		if (result)
		{
			ToastUtil.showToast(activity, "支付成功");
			activity.setResult(android.app.Activity.RESULT_OK);
			activity.finish();
		}
		else
		{
			ToastUtil.showToast(activity, "支付失败");
		}
	}

	final BuyCrowdsourcingGoodsActivity activity;
	final String orderId;
}
