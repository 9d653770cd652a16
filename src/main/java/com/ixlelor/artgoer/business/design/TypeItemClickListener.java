package com.ixlelor.artgoer.business.design;

import android.view.View;
import android.widget.AdapterView;

class TypeItemClickListener
		implements AdapterView.OnItemClickListener {
	TypeItemClickListener(ArtDesginCategoryItemHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The index is stored before querying so the new query and the adapter redraw both see the
		// chosen type.
		helper.selectedTypeIndex = position;
		helper.queryDesigns(helper.selectedSortIndex, helper.selectedTypeIndex, helper.selectedCategory);
		helper.typeAdapter.notifyDataSetChanged();
		// Dismissing last lets the list show the new selection.
		helper.typePopup.dismiss();
	}

	final ArtDesginCategoryItemHelper	helper;
}
