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
		// Selecting first updates selectedColor, which the variant lookup below reads.
		helper.selectColor(position);
		// Size and material selections are kept; only the colour changes.
		helper.applyVariant(helper.selectedSize, helper.selectedMaterial, helper.selectedColor);
	}

	final int position;
	final ArtDesginCategoryItemHelper	helper;
}
