/*
 * Shows a toast from a string resource, then opens the exhibition detail for the tapped thumbnail.
 * The exhibit id is fixed when GalleryItemHolder.refreshExhibits builds each thumbnail.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitThumbClickListener implements View.OnClickListener{
	final GalleryItemHolder holder;
	final int exhibitId;
	ExhibitThumbClickListener(GalleryItemHolder holder, int exhibitId){
		this.holder = holder;
		this.exhibitId = exhibitId;
	}

	@Override
	public void onClick(View view) {
		holder.showToast(R.string.um_exhibit_to_work_detail);
		ActivityNavigator.openExhibitionDetail(holder.context, exhibitId, "");
	}
}
