/*
 * Opens the image selector for the send-topic screen with as many slots as are left under nine,
 * after clearing any paths chosen before.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class AddImageClickListener implements View.OnClickListener {

	final SendTopicActivity activity;
	
	AddImageClickListener(SendTopicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// at most nine items; the list also holds the "add" placeholder
		int allowCount = 0;
		if (9 >= activity.selectedItems.size()) {
			// With the placeholder counted, size 4 (three images) gives 9 - 4 + 1 = 6 slots; size
			// 10 or more fails the check and leaves allowCount at 0.
			allowCount = 9 - activity.selectedItems.size() + 1;
		}

		if (activity.selectedPaths != null) {
			activity.selectedPaths.clear();
		}

		activity.startImageSelector(allowCount);
	}

}
