package com.ixlelor.artgoer.ui.activity;

import android.widget.CompoundButton;

/**
 * Choosing this option sets sell type 2 and clears the price.
 */
class SetPriceTypeTwoListener implements CompoundButton.OnCheckedChangeListener {
	final SetPriceActivity activity;
	SetPriceTypeTwoListener(SetPriceActivity setpriceactivity)
	{
		activity = setpriceactivity;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag) {
			activity.sellType = 2;
			activity.priceEditText.setText("");
		}
	}
}
