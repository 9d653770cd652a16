/*
 * Opens the same organization home screen as the name listener, but it sits on the cover image. It
 * is only attached when the gallery has a cover URL.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class GalleryPicClickListener implements View.OnClickListener {
	final GalleryItemHolder holder;
	final GalleryModel model;

	GalleryPicClickListener(GalleryItemHolder holder, GalleryModel model) {
		this.holder = holder;
		this.model = model;
	}
	@Override
	public void onClick(View view) {
		ActivityNavigator.openOrganizationHomeOld(holder.context,
				model.id);
	}
}
