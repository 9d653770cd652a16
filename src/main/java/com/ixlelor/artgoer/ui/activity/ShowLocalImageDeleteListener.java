/*
 * Deletes the picture on the current page. It records the removed image id in the static
 * selectedImageIds, then closes the viewer when no picture remains or rebuilds the pager
 * otherwise.
 */
package com.ixlelor.artgoer.ui.activity;

import android.util.Log;
import android.view.View;

class ShowLocalImageDeleteListener implements View.OnClickListener {

	final ShowLocalImageActivity activity;

	ShowLocalImageDeleteListener(ShowLocalImageActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		try {
			Log.e("" + "position:", "position :" + activity.currentIndex);
			// The id is read before the remove, since afterwards currentIndex points at the next
			// picture or past the end.
			Long selectedImageId = activity.localImages.get(activity.currentIndex).getImageId();
			activity.localImages.remove(activity.currentIndex);
			ShowLocalImageActivity.selectedImageIds.add(selectedImageId);
			if (activity.localImages.size() < 1) {
				activity.onClose(null);
			} else {
				activity.setupViewPager();
			}
		} catch (Exception e) {
			activity.onClose(null);
		}
	}

}
