/*
 * Alipay result callback created by OrderListView.startPayment, carrying the order id, address and
 * amount to show on the payment-success screen.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.ixlelor.artgoer.PayResult;
import com.ixlelor.artgoer.core.util.AlipayCallback;
import com.ixlelor.artgoer.data.UserAddressModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class PayCallbackListener implements AlipayCallback {
	final OrderListView owner;
	final String payOrderId;
	final UserAddressModel address;
	final int amount;
	PayCallbackListener(OrderListView owner, String payOrderId, UserAddressModel address, int amount) {
		this.owner = owner;
		this.payOrderId = payOrderId;
		this.address = address;
		this.amount = amount;
	}
	@Override
	public void onPayResult(boolean success, String message,
			PayResult payResult) {
		// Failures are ignored; on success the success screen opens, then actionType 2 tells the
		// change listener a payment completed.
		if (success) {
			ActivityNavigator.openPaySuccess(owner.context, payOrderId, address, success, amount, 0);
			if (owner.changeListener != null) {
				owner.actionType = 2;
				owner.changeListener.onClick(null);
			}
		}
	}
}
