/*
 * Carries the dialog's goods choice back to GoodsItemViewHelper: it posts the chosen id and
 * quantity to the cart, then closes the dialog.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.ixlelor.artgoer.data.StoreGoodsBean;

class GoodsSelectCallback implements StoreGoodsCallback {

    final GoodsCartClickListener owner;

    GoodsSelectCallback(GoodsCartClickListener listener) {
        owner = listener;
    }

    @Override
    public void onGoodsSelected(StoreGoodsBean bean, int num, boolean isToCart) {
        // bean.id is unboxed here, so a null id throws before any request is sent.
        owner.owner.addToCart(bean.id.intValue(), num, 0);
        owner.owner.liveInfoDialog.dismiss();
    }
}
