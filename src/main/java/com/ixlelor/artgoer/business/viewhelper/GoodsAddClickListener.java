/*
 * Adds one item to a cart line. Operation 1 tells updateCartQuantity, and later changeCount, to
 * add; the server reply decides whether the count changes.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GoodsCartsModel;

class GoodsAddClickListener implements View.OnClickListener{
	final GoodsCartItemHolder holder;
	final GoodsCartsModel model;

	GoodsAddClickListener(GoodsCartItemHolder holder, GoodsCartsModel model){
		this.holder = holder;
		this.model = model;
	}

	@Override
	public void onClick(View view) {
		holder.updateCartQuantity(model.id, 1);
	}
}
