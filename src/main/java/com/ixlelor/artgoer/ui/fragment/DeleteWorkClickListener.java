package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

/**
 * Closes the popup before starting the delete, so the popup is gone even if the request fails.
 */
class DeleteWorkClickListener implements View.OnClickListener {
	final ExhibitWorkFragment f;

	DeleteWorkClickListener(ExhibitWorkFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		f.popWindow.dismiss();
		// Deletion is keyed by the work's picture field, not by a separate id.
		f.deleteWork(f.work.worksPic);
	}
}
