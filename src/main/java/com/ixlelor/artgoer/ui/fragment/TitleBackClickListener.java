/*
 * Title bar back button handler that finishes the activity hosting the exhibit detail fragment.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

class TitleBackClickListener implements View.OnClickListener {
    final ExhibitDetailFm owner;

	TitleBackClickListener(ExhibitDetailFm owner) {
        this.owner = owner;
	}

	public void onClick(View v) {
		owner.getActivity().finish();
	}
}
