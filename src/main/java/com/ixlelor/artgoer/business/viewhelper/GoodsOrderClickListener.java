/*
 * Opens the goods detail page chosen by the order source: "0" opens the regular art goods detail
 * and "2" the DIY variant, both by goods id. Any other value, including null, does nothing.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GoodsCartsModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class GoodsOrderClickListener implements View.OnClickListener{
	final GoodsCartItemHolder holder;
	final GoodsCartsModel goodsModel;

	GoodsOrderClickListener(GoodsCartItemHolder holder, GoodsCartsModel goodsModel){
		this.holder = holder;
		this.goodsModel = goodsModel;
	}

	@Override
	public void onClick(View view) {
		if("0".equals(goodsModel.orderGenerateSrc)){
			ActivityNavigator.openArtGoodsDetail(holder.context,goodsModel.goodsId);

		}else if("2".equals(goodsModel.orderGenerateSrc)){
			ActivityNavigator.openArtGoodsDetailByDiy(holder.context, goodsModel.goodsId);
		}
	}
}
