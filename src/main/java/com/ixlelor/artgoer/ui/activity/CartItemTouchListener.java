package com.ixlelor.artgoer.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ixlelor.artgoer.data.GoodsCartsModel;

/**
 * Any touch, even the first down event, deletes the item; false lets the event carry on.
 */
class CartItemTouchListener implements View.OnTouchListener {
    final ArtGoodsCartsActivity activity;
    final GoodsCartsModel cart;

    CartItemTouchListener(ArtGoodsCartsActivity artgoodscartsactivity, GoodsCartsModel goodscartsmodel) {
        this.activity = artgoodscartsactivity;
        this.cart = goodscartsmodel;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
    	activity.deleteItem(cart);
        return false;
    }
}
