/*
 * Click handler for the human page fragment that opens the settings screen from the fragment's
 * activity, ignoring the clicked view.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ActionClickListener implements View.OnClickListener {
    final HumanPageFragment owner;

	ActionClickListener(HumanPageFragment owner) {
        this.owner = owner;
	}

	public void onClick(View v) {
		ActivityNavigator.openSetting(owner.activity);
	}

}
