/*
 * Opens the exhibition detail screen for a tapped row of DisplayListFragment, after first hiding
 * that fragment's banner.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class DisplayItemClickListener implements AdapterView.OnItemClickListener {

	final DisplayListFragment fragment;

	DisplayItemClickListener(DisplayListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		fragment.hideBanner();
		// Assumes the element at the clicked position is a DisplayModel; the exhibit number goes
		// to the navigator as a string by concatenation with an empty string.
		DisplayModel display = (DisplayModel) fragment.displayList.get(position);
		ActivityNavigator.openExhibitionDetail(fragment.getActivity(), display.getId(), display.getExhibitNum() + "");
	}

}
