package com.ixlelor.artgoer.business.design;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
	CategoryClickListener(ArtDesginCategoryItemHelper helper,
			int position) {
		this.helper = helper;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Selecting first updates selectedCategory, which the query below reads.
		helper.selectCategory(position);
		// Sort and type selections are kept; only the category changes.
		helper.queryDesigns(helper.selectedSortIndex, helper.selectedTypeIndex, helper.selectedCategory);
	}

	final int position;
	final ArtDesginCategoryItemHelper	helper;
}
