package com.ixlelor.artgoer.business.design;

import android.view.View;

import com.ixlelor.artgoer.edit.TextBitmap;

class FilterItemClickListener implements View.OnClickListener {
	FilterItemClickListener(ArtDesginHorizontalItemHelper helper,
			TextBitmap bitmap, int i) {
		this.helper = helper;
		this.model = bitmap;
		this.index = i;
	}

	@Override
	public void onClick(View v) {
		if (helper.callback != null) {
			// index must be within filterIds and filterNames, which are indexed in parallel.
			helper.callback.onFilterApplied(model,
					helper.filterIds[index],
					helper.filterNames[index]);
		}
	}

	final int	index;
	final TextBitmap				model;

	final ArtDesginHorizontalItemHelper	helper;
}
