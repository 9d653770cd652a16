/*
 * Opens the shopping-address screen from the buy-goods activity, passing true and 12121 to
 * openShoppingAddressForResult.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class BuyGoodsLoginClickListener implements View.OnClickListener {

    final BuyGoodsActivity activity;

    BuyGoodsLoginClickListener(BuyGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openShoppingAddressForResult(activity, true, 12121);
    }
}
