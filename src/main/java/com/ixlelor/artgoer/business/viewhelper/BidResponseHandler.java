/*
 * Processes the reply to the reward-allotment POST made by OrderBidHelper.submitBid. On status 200
 * it stores the entered amount in the owner's order and locks the confirm button; otherwise it
 * toasts the server's message.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONObject;

class BidResponseHandler extends AsyncHttpResponseHandler{
	final OrderBidHelper owner;
	BidResponseHandler(OrderBidHelper owner){
		this.owner=owner;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable throwable) {
		
		ToastUtil.show(owner.context, "网络不给力哦");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String str = new String(responseBody);
			JSONObject jsonObject = new JSONObject(str);
			String status = jsonObject.getString("status");

			if (status.equals("200")) {
				// The stored reward is the edit box text as it reads when the reply arrives.
				owner.order.orderReward = owner.priceEdit.getText()
						.toString();
				ToastUtil.show(owner.context, "金额分配成功");
				// The disabled grey style matches the already-allotted state that
				// OrderBidHelper.bind sets, so the row looks the same after it is rebound.
				owner.payPriceText.setEnabled(false);
				owner.payPriceText
						.setBackgroundResource(R.drawable.border_all_gray_radius2);
				owner.payPriceText.setTextColor(owner.context.getResources()
						.getColor(R.color.tv_666666_gray));

				owner.priceEdit.setText("");
				owner.priceEdit.setHint("已分配金额："
						+ owner.order.orderReward);
			} else {
				ToastUtil.show(owner.context, jsonObject.getString("message"));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
