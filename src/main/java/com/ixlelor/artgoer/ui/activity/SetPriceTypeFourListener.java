package com.ixlelor.artgoer.ui.activity;

import android.widget.CompoundButton;

/**
 * Choosing this option sets sell type 4 and clears the price.
 */
class SetPriceTypeFourListener implements CompoundButton.OnCheckedChangeListener {
	final SetPriceActivity activity;

	SetPriceTypeFourListener(SetPriceActivity setpriceactivity) {
		activity = setpriceactivity;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag) {
			activity.sellType = 4;
			activity.priceEditText.setText("");
		}
	}
}
