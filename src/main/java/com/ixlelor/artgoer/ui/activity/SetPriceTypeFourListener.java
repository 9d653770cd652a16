/*
 * When its button becomes checked, sets the sell type to 4 and clears the price text; unchecking
 * does nothing.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.CompoundButton;

class SetPriceTypeFourListener implements CompoundButton.OnCheckedChangeListener {
	final SetPriceActivity activity;

	SetPriceTypeFourListener(SetPriceActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.sellType = 4;
			activity.priceEditText.setText("");
		}
	}
}
