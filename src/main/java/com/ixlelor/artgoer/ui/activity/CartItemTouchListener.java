/*
 * Asks the cart activity to delete its bound item whenever this view reports a touch event.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ixlelor.artgoer.data.GoodsCartsModel;

class CartItemTouchListener implements View.OnTouchListener {
    final ArtGoodsCartsActivity activity;
    final GoodsCartsModel cart;

    CartItemTouchListener(ArtGoodsCartsActivity activity, GoodsCartsModel cart) {
        this.activity = activity;
        this.cart = cart;
    }

    public boolean onTouch(View view, MotionEvent event) {
    	activity.deleteItem(cart);
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
