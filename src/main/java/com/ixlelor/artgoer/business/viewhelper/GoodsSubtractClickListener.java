/*
 * Removes one item from a cart line by sending operation 0, but only while the model holds more
 * than one item, so it never requests a count below 1.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GoodsCartsModel;

class GoodsSubtractClickListener implements View.OnClickListener{
	final GoodsCartItemHolder holder;
	final GoodsCartsModel model;

	GoodsSubtractClickListener(GoodsCartItemHolder holder, GoodsCartsModel model){
		this.holder = holder;
		this.model = model;
	}

	@Override
	public void onClick(View view) {
		if (model.goodsNumber > 1)
			holder.updateCartQuantity(model.id, 0);
	}
}
