/*
 * Back-button click handler that dismisses the city dialog without sending any selection to its
 * fragment.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
	final CityFilterDialog cityDialog;

	BackButtonListener(CityFilterDialog cityDialog) {
		this.cityDialog = cityDialog;
	}

	@Override
	public void onClick(View v) {
		cityDialog.dismiss();
	}

}
