/*
 * Click handler for the delete option of ExhibitWorkFragment's popup.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

class DeleteWorkClickListener implements View.OnClickListener {
	final ExhibitWorkFragment fragment;

	DeleteWorkClickListener(ExhibitWorkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The popup is closed first, then deletion starts with the work's worksPic value.
		fragment.popWindow.dismiss();
		fragment.deleteWork(fragment.work.worksPic);
	}
}
