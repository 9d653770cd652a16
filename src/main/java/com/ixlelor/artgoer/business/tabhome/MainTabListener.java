/*
 * Copies the tab index that FragmentTabAdapter reports into two static fields of MainActivity, so
 * code reading either one sees the tab now checked.
 */
package com.ixlelor.artgoer.business.tabhome;

import android.widget.RadioGroup;

/** Keeps the main screen's tab indexes, which the tab fragments read, up to date. */
class MainTabListener extends FragmentTabAdapter.OnRgsExtraCheckedChangedListener {

	@Override
	public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
		MainActivity.currentIndex = index;
		MainActivity.selectedTab = index;
	}
}
