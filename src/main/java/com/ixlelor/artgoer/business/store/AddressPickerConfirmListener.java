/*
 * Confirm handler for the region picker popup that copies the chosen province, city and district
 * into the activity, shows them as one line and dismisses the popup.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class AddressPickerConfirmListener implements View.OnClickListener {

    final AddAddressActivity activity;

    AddressPickerConfirmListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.provinceName = activity.addressPopMenu.province;
        activity.cityName = activity.addressPopMenu.city;
        activity.countyName = activity.addressPopMenu.district;
        // The three names are joined with single spaces, so "A", "B" and "C" display as "A B C".
        String address = activity.provinceName + " " + activity.cityName + " "
                + activity.countyName;
        activity.areaText.setText(address);
        activity.addressPopMenu.dismiss();
    }
}
