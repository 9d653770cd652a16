package com.ixlelor.artgoer.business.crowdsourcing;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.ixlelor.artgoer.core.util.WxPayCallback;
import com.ixlelor.frame.util.ToastUtil;

/**
 * WeChat pay result of the escrow order: success closes the checkout, failure keeps it open.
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
