/*
 * Click handler for the save-address button; it asks the add-address screen to save, passing the
 * mode string "add".
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

/** 保存地址按钮事件处理程序 */
class AddAddressClickListener implements View.OnClickListener {
	final AddAddressActivity activity;

	AddAddressClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveAddress("add");

	}
}
