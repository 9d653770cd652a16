/*
 * Keeps the price activity's choices in step with the price field: typing a price selects sellType
 * 1 and checks both boxes, while clearing the field unchecks them.
 */
package com.ixlelor.artgoer.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SetPriceTextWatcher implements TextWatcher {

	final SetPriceActivity activity;

	SetPriceTextWatcher(SetPriceActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence cs, int f, int b, int count) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A non-empty price also clears all three radio buttons; an empty field unchecks only the
		// two boxes and leaves sellType and the radio buttons as they were.
		if (s.length() > 0) {
			activity.sellType = 1;
			activity.bargainingRadio.setChecked(false);
			activity.sellAfterRadio.setChecked(false);
			activity.notSellRadio.setChecked(false);
			activity.unitCheckBox.setChecked(true);
			activity.boxCheckBox.setChecked(true);
		} else {
			activity.unitCheckBox.setChecked(false);
			activity.boxCheckBox.setChecked(false);
		}
	}

}
