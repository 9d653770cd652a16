/*
 * Lowers the owner's quantity by one on each tap, but never below 1, then refreshes the
 * minus-button state and the shown number.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class DecrementClickListener implements View.OnClickListener {
    final GoodsSkuSelectorView owner;

    DecrementClickListener(GoodsSkuSelectorView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.quantity > 1) {
            owner.quantity--;
            owner.updateSubtractState(owner.quantity);
            owner.numberText.setText(owner.quantity + "");
        }
    }
}
