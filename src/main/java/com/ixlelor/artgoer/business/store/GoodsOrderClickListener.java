/*
 * Opens the page behind an order's goods, choosing the target screen from the order's
 * orderGenerateSrc code.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

import com.ixlelor.artgoer.data.GoodsorderModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class GoodsOrderClickListener implements View.OnClickListener {
	final OrderDetailsActivity activity;
	final GoodsorderModel model;

	GoodsOrderClickListener(OrderDetailsActivity activity, GoodsorderModel model) {
		this.activity = activity;
		this.model = model;
	}

	@Override
	public void onClick(View v) {

		// Source 0 opens the art goods detail, 1 the work order query and 2 the DIY goods detail,
		// each with goodsId; any other value opens nothing.
		if(model.orderGenerateSrc==0){
			ActivityNavigator.openArtGoodsDetail(activity, model.goodsId);
		}
		if (model.orderGenerateSrc == 1) {

			ActivityNavigator.queryWorkOrder(activity, model.goodsId);
		}
		if(model.orderGenerateSrc==2){
			
			ActivityNavigator.openArtGoodsDetailByDiy(activity, model.goodsId);
		}

	}
}
