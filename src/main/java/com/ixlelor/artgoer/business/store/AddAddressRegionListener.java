/*
 * Click handler that opens a text-editing screen through ActivityNavigator, seeded with the detail
 * address text as it reads at click time.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class AddAddressRegionListener implements View.OnClickListener {

    final AddAddressActivity activity;

    AddAddressRegionListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openEditText(activity, "", activity.detailAddressText.getText().toString(),
                10010);
    }
}
