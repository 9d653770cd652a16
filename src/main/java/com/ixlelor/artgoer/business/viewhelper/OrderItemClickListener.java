/*
 * Opens a detail screen for one goods row, choosing the screen by the goods' orderGenerateSrc.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GoodsorderModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class OrderItemClickListener implements View.OnClickListener {
	final OrderListView owner;
	final GoodsorderModel goods;
	OrderItemClickListener(OrderListView owner, GoodsorderModel goods) {
		this.owner = owner;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		// Values 0, 1 and 2 each open a different screen for goodsId; the checks are separate ifs,
		// and any other value opens nothing.
		if (goods.orderGenerateSrc == 0) {
			ActivityNavigator.openArtGoodsDetail(owner.context, goods.goodsId);
		}
		if (goods.orderGenerateSrc == 1) {
			ActivityNavigator.queryWorkOrder(owner.context, goods.goodsId);
		}
		if (goods.orderGenerateSrc == 2) {
			ActivityNavigator.openArtGoodsDetailByDiy(owner.context, goods.goodsId);
		}
	}
}
