/*
 * Click handler that asks AddAddressActivity to save the address, passing the mode string "update"
 * to saveAddress.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class EditClickListener implements View.OnClickListener {
  final AddAddressActivity activity;

  EditClickListener(final AddAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // 保存地址
    activity.saveAddress("update");
  }
}
