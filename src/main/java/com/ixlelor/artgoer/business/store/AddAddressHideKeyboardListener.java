/*
 * Click handler for the add-address screen that hides the soft keyboard and then shows the region
 * picker popup, anchored to the default checkbox's parent view.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class AddAddressHideKeyboardListener implements View.OnClickListener {

    final AddAddressActivity activity;

    AddAddressHideKeyboardListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The same parent view supplies the window token for hiding the keyboard and the anchor
        // for the popup, so the keyboard is gone before the picker appears.
        View parent = (View) activity.defaultCheckBox.getParent();
        activity.inputMethodManager.hideSoftInputFromWindow(parent.getWindowToken(), 0);
        activity.addressPopMenu.show(parent);
    }
}
