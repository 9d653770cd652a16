/*
 * When its button becomes checked, sets the sell type to 2 and clears the price text; unchecking
 * does nothing.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.CompoundButton;

class SetPriceTypeTwoListener implements CompoundButton.OnCheckedChangeListener {
	final SetPriceActivity activity;
	SetPriceTypeTwoListener(SetPriceActivity activity)
	{
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.sellType = 2;
			activity.priceEditText.setText("");
		}
	}
}
