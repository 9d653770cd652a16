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
		// The index is stored before the lookup so the variant and the adapter redraw both see the
		// chosen material.
		helper.selectedMaterial = position;
		helper.applyVariant(helper.selectedSize, helper.selectedMaterial, helper.selectedColor);
		helper.materialAdapter.notifyDataSetChanged();
		// Dismissing last lets the list show the new selection.
		helper.materialDialog.dismiss();
	}

	final ArtDesginCategoryItemHelper	helper;
}
