/*
 * WeChat Pay counterpart of PayCallbackListener, registered by startPayment when payType is not
 * "0".
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.ixlelor.artgoer.core.util.WxPayCallback;
import com.ixlelor.artgoer.data.UserAddressModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class WxPayCallbackListener implements WxPayCallback {
	final OrderListView owner;
	final String payOrderId;
	final UserAddressModel address;
	final int amount;
	WxPayCallbackListener(OrderListView owner, String payOrderId, UserAddressModel address, int amount) {
		this.owner = owner;
		this.payOrderId = payOrderId;
		this.address = address;
		this.amount = amount;
	}
	@Override
	public void onPayResult(boolean success, int code, BaseResp payResult) {
		// The code and response object are ignored; on success it opens the success screen with
		// the stored order id, address and amount, then reports actionType 2 to the change
		// listener.
		if (success) {
			ActivityNavigator.openPaySuccess(owner.context, payOrderId, address, success, amount, 0);
			if (owner.changeListener != null) {
				owner.actionType = 2;
				owner.changeListener.onClick(null);
			}
		}
	}
}
