/*
 * Dials the phone number captured when CollectionHelper.setPhone ran, using PhoneDialer with the
 * helper's context.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.frame.util.PhoneDialer;

class DialClickListener implements View.OnClickListener {
	final CollectionHelper owner;
	final String phone;
	
	DialClickListener(CollectionHelper owner, String phone) {
		this.owner = owner;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		PhoneDialer.dial(owner.context, this.phone);
	}

}
