/*
 * Click handler that opens the works screen for the work held by an ExhibitWorkFragment, using
 * that fragment's activity.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ActionClickListener2 implements View.OnClickListener {
	final ExhibitWorkFragment fragment;

	ActionClickListener2(ExhibitWorkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openWorks(fragment.activity, fragment.work);
	}
}
