/*
 * Sends each wheel change of the address menu's pickers to the menu's matching select method,
 * telling the pickers apart by object identity.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.widget.NumberPicker;

/**
 * Turning a wheel of the region picker: a new province refills the cities, a new city refills the
 * districts.
 */
class RegionChangeListener implements NumberPicker.OnValueChangeListener {

	final PopMenuAdderss menu;

	RegionChangeListener(PopMenuAdderss menu) {
		this.menu = menu;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (picker == menu.provincePicker) {
			menu.selectProvince(newVal);
		} else if (picker == menu.cityPicker) {
			menu.selectCity(newVal);
		} else {
			menu.selectDistrict(newVal);
		}
	}
}
