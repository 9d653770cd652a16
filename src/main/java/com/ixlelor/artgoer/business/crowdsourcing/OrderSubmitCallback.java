/*
 * Receives the order-creation reply and decodes it as Response2<String> through
 * OrderSubmitTypeToken. Given an order id, it calls the activity's static payOrder; otherwise it
 * only shows a toast. Neither failure path retries or changes the screen.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Creates the crowdsourcing project with its escrow order; the returned data is the order id,
 * which goes straight to payment.
 */
class OrderSubmitCallback extends AsyncHttpResponseHandler
{

	OrderSubmitCallback(BuyCrowdsourcingGoodsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
	{
		String json = new String(responseBody);
		Logger.verbose("添加订单：" + json);
		Type type = new OrderSubmitTypeToken(this).getType();
		Response2<String> response = new Gson().fromJson(json, type);
		// An empty body makes Gson return null, so it counts as a failed order, as a missing id
		// does.
		if (response != null && response.getData() != null)
		{
			BuyCrowdsourcingGoodsActivity.payOrder(activity, response.getData());
		}
		else
		{
			ToastUtil.showToast(activity, "订单提交失败");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
	{
		// A network failure differs from a rejected order only in its message.
		ToastUtil.showToast(activity, "网络不给力哦");
	}

	final BuyCrowdsourcingGoodsActivity activity;
}
