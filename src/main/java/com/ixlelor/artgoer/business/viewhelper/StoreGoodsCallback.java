/*
 * Implementers receive the chosen goods, the quantity and a flag saying whether the choice is
 * meant for the cart.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.ixlelor.artgoer.data.StoreGoodsBean;

/**
 * Told by GoodsSpecSelector when a spec and quantity were confirmed (the live room's goods
 * dialog adds them to the cart).
 */
public interface StoreGoodsCallback {
    void onGoodsSelected(StoreGoodsBean goods, int quantity, boolean isToCart);
}
