/*
 * Marks the ali option as chosen: it swaps the two choice icons and sets payType to "ali", which
 * getPayType maps to 0.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;

class SelectAliListener implements View.OnClickListener {
	final AddressViewHolder owner;
	
	SelectAliListener(AddressViewHolder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.weixinChooseIcon.setImageResource(R.drawable.item_choose);
		owner.aliChooseIcon.setImageResource(R.drawable.item_choose_press);
		owner.payType = "ali";
	}
}
