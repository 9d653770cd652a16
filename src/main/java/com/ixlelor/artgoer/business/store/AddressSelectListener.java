/*
 * Click handler for an address row that hands the address back to the calling screen, but only
 * when the activity was opened for picking one.
 */
package com.ixlelor.artgoer.business.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixlelor.artgoer.data.UserAddressModel;

class AddressSelectListener implements View.OnClickListener {

    final ShoppingAddressActivity activity;
    final Object item;

    AddressSelectListener(ShoppingAddressActivity activity, Object item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // When needFlag is false the click does nothing. When it is true, the row's item is cast
        // to UserAddressModel and returned under "s_address" with RESULT_OK.
        if (activity.needFlag) {
            Intent intent = new Intent();
            intent.putExtra("s_address", (UserAddressModel) item);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
