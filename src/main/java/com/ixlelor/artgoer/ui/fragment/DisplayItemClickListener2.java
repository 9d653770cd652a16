/*
 * Opens the exhibition detail screen for a tapped row of OrganizationDisplayFragment's exhibit
 * list.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class DisplayItemClickListener2 implements AdapterView.OnItemClickListener {
	final OrganizationDisplayFragment fragment;

	DisplayItemClickListener2(OrganizationDisplayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position 0 is the header view
		if (position < 1 || position > fragment.displays.size()) {
			return;
		}
		// Subtracting one maps list positions onto displays, so position 1 opens displays[0]; the
		// exhibit count is passed on as a string.
		DisplayModel d = fragment.displays.get(position - 1);
		ActivityNavigator.openExhibitionDetail(fragment.getActivity(), d.getId(),
				"" + d.getExhibitNum());
	}
}
