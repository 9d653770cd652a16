/*
 * Click handler that asks ExhibitWorkFragment to show its delete dialog for the clicked view.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

class ParentClickListener implements View.OnClickListener {
	final ExhibitWorkFragment fragment;

	ParentClickListener(ExhibitWorkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showDeleteDialog(v);

	}
}
