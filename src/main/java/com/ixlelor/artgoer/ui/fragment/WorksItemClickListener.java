/*
 * Opens the works browser for a tapped grid item, passing the fragment's whole works list and a
 * detailParams that holds the tapped index and the total work count.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.huewu.pla.lib.internal.PLA_AdapterView;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class WorksItemClickListener implements PLA_AdapterView.OnItemClickListener {

	final WorksListFragment fragment;

	WorksItemClickListener(WorksListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
		// The position is shifted down by one to index works, so position 1 maps to the first
		// work.
		fragment.detailParams.position = position-1;
		fragment.detailParams.workCount = fragment.workNum;
		ActivityNavigator.openWorksList(fragment.activity, fragment.works, fragment.detailParams);
	}
}
