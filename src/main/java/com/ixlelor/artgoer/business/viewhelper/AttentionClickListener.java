package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GalleryModel;

/**
 * Handles a tap on the follow button. Which action runs depends on the model's attention flag at
 * the moment of the tap.
 */
class AttentionClickListener implements View.OnClickListener{
	final GalleryItemHolder holder;
	final GalleryModel model;
	AttentionClickListener(GalleryItemHolder holder,GalleryModel model){
		this.holder = holder;
		this.model = model;
	}

	@Override
	public void onClick(View view) {
		if (model.attention) {
			// if already attention open gallery home
			holder.openGalleryDetail(model.id);
		} else {
			// if not attention the attention it.
			holder.requestAttention(model);
		}
	}
}
