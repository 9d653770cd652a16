/*
 * Click handler that only dismisses ExhibitWorkFragment's popup window.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final ExhibitWorkFragment fragment;

	RefreshClickListener(ExhibitWorkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.popWindow.dismiss();
	}
}
