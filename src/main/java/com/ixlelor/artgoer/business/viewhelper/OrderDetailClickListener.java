/*
 * Opens the order-details screen for the order it was created with, passing the model serialized
 * in a Bundle under the key GoodsOrdersModel.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.os.Bundle;
import android.view.View;

import com.ixlelor.artgoer.data.GoodsOrdersModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class OrderDetailClickListener implements View.OnClickListener {
	final OrderListView owner;
	/**
	 * Holds the order given at construction rather than reading owner.orderModel, so it stays tied
	 * to that order.
	 */
	final GoodsOrdersModel order;
	OrderDetailClickListener(OrderListView owner, GoodsOrdersModel order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("GoodsOrdersModel", order);
		ActivityNavigator.openOrderDetails(owner.context, bundle);
	}
}
