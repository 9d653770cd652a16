/*
 * Opens the works list for a tapped grid cell, passing the fragment's whole items list and reusing
 * its clickInfo to carry the chosen index and user id.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

import com.huewu.pla.lib.internal.PLA_AdapterView;
import com.huewu.pla.lib.internal.p;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitWorkItemClickListener implements p {

	final ExhibitWorkListFragment fragment;

	ExhibitWorkItemClickListener(ExhibitWorkListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(PLA_AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is ignored, and every later position is shifted down by one: position 3 opens
		// items index 2.
		if (position > 0) {
			fragment.clickInfo.position = position - 1;
			fragment.clickInfo.userId = fragment.getUserId();

			ActivityNavigator.openWorksList(
					fragment.hostActivity,
					fragment.items,
					fragment.clickInfo);
		}

	}

}
