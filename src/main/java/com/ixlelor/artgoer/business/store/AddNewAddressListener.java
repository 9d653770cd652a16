/*
 * Click handler on the address list that opens the add-address screen through ActivityNavigator
 * with an explicit null under the "UserAddressModel" key.
 */
package com.ixlelor.artgoer.business.store;

import android.os.Bundle;
import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class AddNewAddressListener implements View.OnClickListener {

    final ShoppingAddressActivity activity;

    AddNewAddressListener(ShoppingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The key is present but holds null, so the opened screen gets no address model to start
        // from.
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserAddressModel", null);
        ActivityNavigator.openAddAddress(activity, bundle);
    }
}
