package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Opens the works screen for the fragment's current work, using the fragment's activity as the
 * context.
 */
class ActionClickListener2 implements View.OnClickListener {
	final ExhibitWorkFragment f;

	ActionClickListener2(ExhibitWorkFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openWorks(f.activity, f.work);
	}
}
