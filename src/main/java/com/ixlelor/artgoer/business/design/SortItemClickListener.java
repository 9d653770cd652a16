package com.ixlelor.artgoer.business.design;

import android.view.View;
import android.widget.AdapterView;

class SortItemClickListener implements AdapterView.OnItemClickListener {
	SortItemClickListener(ArtDesginCategoryItemHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The index is stored before querying so the query and the redraw of the sort list both
		// use the chosen sort.
		helper.selectedSortIndex = position;
		helper.queryDesigns(helper.selectedSortIndex, helper.selectedTypeIndex, helper.selectedCategory);
		helper.sortAdapter.notifyDataSetChanged();
		// The popup closes only after the query has started.
		helper.sortPopup.dismiss();
	}

	final ArtDesginCategoryItemHelper	helper;
}
