/*
 * Opens the add-address screen and passes the row's address in a Bundle under the key
 * "UserAddressModel".
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.os.Bundle;
import android.view.View;

import com.ixlelor.artgoer.data.UserAddressModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class EditAddressClickListener implements View.OnClickListener {

    final AddressViewHolder2 host;

    final UserAddressModel address;

    EditAddressClickListener(AddressViewHolder2 addressViewHolder2, UserAddressModel address2) {
        host = addressViewHolder2;
        address = address2;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // putSerializable requires UserAddressModel to be Serializable. The opened screen must
        // read the same key.
        bundle.putSerializable("UserAddressModel", address);
        ActivityNavigator.openAddAddress(host.context, bundle);
    }
}
