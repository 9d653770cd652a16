package com.ixlelor.artgoer.business.design;

import android.view.View;
import android.widget.AdapterView;

class SortItemClickListener implements AdapterView.OnItemClickListener {
	SortItemClickListener(ArtDesginCategoryItemHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The index is stored before the lookup so the variant and the redraw of the size list both
		// use the chosen size.
		helper.selectedSize = position;
		helper.applyVariant(helper.selectedSize, helper.selectedMaterial, helper.selectedColor);
		helper.sizeAdapter.notifyDataSetChanged();
		// The dialog closes only after the variant has been applied.
		helper.sizeDialog.dismiss();
	}

	final ArtDesginCategoryItemHelper	helper;
}
