/*
 * Marks the weixin option as chosen: it swaps the two choice icons and sets payType to "wx", which
 * getPayType maps to 1.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;

class SelectWeixinListener implements View.OnClickListener {
	final AddressViewHolder owner;
	
	SelectWeixinListener(AddressViewHolder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.weixinChooseIcon.setImageResource(R.drawable.item_choose_press);
		owner.aliChooseIcon.setImageResource(R.drawable.item_choose);
		owner.payType = "wx";
	}
}
