/*
 * Starts payment for the bound order using the order's own payType and receiver details.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserAddressModel;

class PayClickListener implements View.OnClickListener {
	final OrderListView owner;
	PayClickListener(OrderListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The amount paid is the order's total, logistics included (goods 100 plus logistics 10 pays 110).
		int amount = owner.orderModel.copeAmount;
		// The receiver name, address and mobile are copied from the order into a fresh
		// UserAddressModel passed on to the success screen.
		UserAddressModel address = new UserAddressModel();
		address.receiveName = owner.orderModel.receiveName;
		address.detailAddress = owner.orderModel.userAddress;
		address.mobile = owner.orderModel.mobile;
		// The numeric order id is turned into a string for the payment request.
		owner.startPayment(owner.orderModel.id + "", owner.orderModel.payType, amount, address);
	}
}
