/*
 * On click, ticks both the unit and box checkboxes when the price field holds text, and clears
 * both when it is empty or null.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class  SetPriceAutoCheckListener implements View.OnClickListener {
	final SetPriceActivity activity;

	SetPriceAutoCheckListener(SetPriceActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (activity.priceEditText.getText() != null && !activity.priceEditText.getText().toString().equals("")) {
			activity.unitCheckBox.setChecked(true);
			activity.boxCheckBox.setChecked(true);
			
		} else {
			activity.unitCheckBox.setChecked(false);
			activity.boxCheckBox.setChecked(false);
			
		}
	}
}
