/*
 * Opens the gallery description screen when the description label is tapped. It copies the model's
 * galleryDesc into a new GalleryDescParams as galleryInfoUrl and passes it to ActivityNavigator
 * with the CollectionHelper's context.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.GalleryDescParams;

class GalleryDescClickListener implements View.OnClickListener {
	final CollectionHelper owner;

	final GalleryModel model;

	GalleryDescClickListener(CollectionHelper owner, GalleryModel model) {
		this.owner = owner;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		GalleryDescParams params = new GalleryDescParams();
		params.galleryInfoUrl = model.galleryDesc;
		ActivityNavigator.openGalleryDesc(owner.context, params);
	}

}
