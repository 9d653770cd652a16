/*
 * Click handler that closes the shipping address list by finishing its activity.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class CloseShoppingAddressListener implements View.OnClickListener {

    final ShoppingAddressActivity activity;

    CloseShoppingAddressListener(ShoppingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
