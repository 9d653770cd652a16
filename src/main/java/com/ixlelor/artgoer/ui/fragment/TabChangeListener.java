/*
 * Receives tab change events from the exhibit detail tab switcher and takes no action on any of
 * them.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.widget.RadioGroup;

import com.ixlelor.artgoer.business.tabhome.TabSelectCallback;

class TabChangeListener extends TabSelectCallback {

    final ExhibitDetailFm owner;

	TabChangeListener(ExhibitDetailFm owner) {
        this.owner = owner;
	}

	@Override
	public void onTabChanged(RadioGroup host, int oldIndex, int newIndex) {
	}
}
