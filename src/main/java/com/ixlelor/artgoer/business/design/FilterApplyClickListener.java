/*
 * On click, processes the selector's selected bitmap in the background with this listener's index,
 * or shows a toast asking for a picture.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;
import android.widget.Toast;

import com.ixlelor.artgoer.edit.ArtFilterSelector;

class FilterApplyClickListener implements View.OnClickListener {
	FilterApplyClickListener(ArtDesginHorizontalItemHelper helper,
			ArtFilterSelector model, int i) {
		this.helper = helper;
		this.model = model;
		this.index = i;
	}

	@Override
	public void onClick(View v) {
		// All four checks must pass: a listener for the result, a selector, a non-placeholder
		// selection and an actual bitmap; any failing one gives the toast.
		if (helper.listener != null && model != null
				&& model.getSelected() != null && !model.getSelected().isPlaceholder()
				&& model.getSelected().getBitmap() != null) {
			new FilterProcessTask(helper, model.getSelected().getBitmap()).execute(new Integer[] { index });
		} else {
			Toast.makeText(helper.context, "请选择滤镜的图片", Toast.LENGTH_LONG)
					.show();
		}
	}

	final int	index;
	final ArtFilterSelector				model;

	final ArtDesginHorizontalItemHelper	helper;
}
