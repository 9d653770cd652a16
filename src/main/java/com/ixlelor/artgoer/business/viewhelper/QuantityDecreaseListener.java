/*
 * On each tap, lowers the shared quantity of GoodsSpecSelector by one, but only while it is above
 * 1, then refreshes the minus button state and the number shown.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class QuantityDecreaseListener implements View.OnClickListener {
    final GoodsSpecSelector owner;

    QuantityDecreaseListener(GoodsSpecSelector owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.quantity > 1) {
            owner.quantity--;
            owner.updateSubtractState(owner.quantity);
            owner.numView.setText(owner.quantity + "");
        }
    }
}
