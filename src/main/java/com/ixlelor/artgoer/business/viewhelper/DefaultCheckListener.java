/*
 * Sends a set-default request for its address when the row's checkbox becomes checked. Unchecking
 * sends nothing.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.widget.CompoundButton;

import com.ixlelor.artgoer.data.UserAddressModel;

class DefaultCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AddressViewHolder2 host;

    final UserAddressModel address;

    DefaultCheckListener(AddressViewHolder2 addressViewHolder2, UserAddressModel address2) {
        host = addressViewHolder2;
        address = address2;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // bind removes this listener before it sets the box, so restoring a row's saved state
        // sends no request.
        if (isChecked) {
            host.setDefaultAddress(address.id);
        }
    }
}
