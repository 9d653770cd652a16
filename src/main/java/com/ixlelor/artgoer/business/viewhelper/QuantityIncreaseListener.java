/*
 * On each tap, raises the shared quantity of GoodsSpecSelector by one with no upper limit, then
 * refreshes the minus button state and the number shown.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class QuantityIncreaseListener implements View.OnClickListener {
    final GoodsSpecSelector owner;

    QuantityIncreaseListener(GoodsSpecSelector owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.quantity++;
        owner.updateSubtractState(owner.quantity);
        owner.numView.setText(owner.quantity + "");
    }
}
