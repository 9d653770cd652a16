/*
 * Sends the model with the colour and placeholder stored at this listener's index to
 * onFilterApplied; index must be valid for both helper arrays, and nothing happens without a
 * listener.
 */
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
		if (helper.listener != null) {
			helper.listener.onFilterApplied(model,
					helper.colors[index],
					helper.placeholders[index]);
		}
	}

	final int	index;
	final TextBitmap				model;

	final ArtDesginHorizontalItemHelper	helper;
}
