/*
 * Receives the goods and quantity picked in the option dialog and turns them into an add-to-cart
 * request through the parent listener's holder.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.ixlelor.artgoer.data.GoodsCustomDiyModel;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.ui.popwindow.ArtGoodsInfoDialog;

class AddCartPopCallback implements GoodsSelectListener {
    final AddCartClickListener parent;

    AddCartPopCallback(final AddCartClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onGoodsSelected(final StoreGoodsBean goods, final int quantity, boolean isTemp) {
        // A custom DIY item is added by its own id with 2 as the last argument, and ordinary goods
        // by the selected id with 0. isTemp is not read.
        if (parent.model.goodsCustomDiy != null) {
            parent.holder.addToCart(parent.model.goodsCustomDiy.id, quantity, 2);
        } else {
            parent.holder.addToCart(goods.id, quantity, 0);
        }
        ArtGoodsInfoDialog.getInstance(parent.holder.rootView.getContext()).dismiss();
    }
}
