package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

/**
 * Only dismisses the popup; no data is reloaded here.
 */
class RefreshClickListener implements View.OnClickListener {
	final ExhibitWorkFragment f;

	RefreshClickListener(ExhibitWorkFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		f.popWindow.dismiss();
	}
}
