/*
 * When its button becomes checked, switches the price activity to sellType 0 and empties the price
 * field; unchecking does nothing.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.CompoundButton;

class SetPriceCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final SetPriceActivity activity;

	SetPriceCheckedListener(SetPriceActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean ischeck) {
		if (ischeck) {
			activity.sellType = 0;
			activity.priceEditText.setText("");
		}
	}
}
