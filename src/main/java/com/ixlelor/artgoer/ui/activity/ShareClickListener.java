/*
 * Opens the share popup for the loaded gallery, passing the picture address with a fixed query
 * appended, then its description, share URL and name. Before the gallery loads, clicks do nothing.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	
	ShareClickListener(OrganizationHomePageActivity activity) {
		this.activity = activity;
	}
	
	final OrganizationHomePageActivity activity;

	@Override
	public void onClick(View v) {
		if (activity.gallery != null) {
			activity.showSharePopup(activity.gallery.galleryPic + "?imageView2/2/w/100/h/100/q/80",
					activity.gallery.galleryDescTxt, activity.gallery.shareUrl,
					activity.gallery.galleryName);
		}
	}
}
