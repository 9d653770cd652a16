/*
 * Opens the older organization home screen for the bound gallery id when the parent view of the
 * title is tapped. GalleryItemHolder.bindName installs it.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class GalleryNameClickListener implements View.OnClickListener{
	final GalleryItemHolder holder;
	final GalleryModel model;
	GalleryNameClickListener(GalleryItemHolder holder,GalleryModel model){
		this.holder = holder;
		this.model = model;
	}

	@Override
	public void onClick(View view) {
		ActivityNavigator.openOrganizationHomeOld(holder.context,model.id);
	}
}
