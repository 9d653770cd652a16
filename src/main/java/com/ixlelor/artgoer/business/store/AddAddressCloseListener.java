/*
 * Click handler that closes the add-address screen by finishing the activity it was given.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class AddAddressCloseListener implements View.OnClickListener {

    final AddAddressActivity activity;

    AddAddressCloseListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
