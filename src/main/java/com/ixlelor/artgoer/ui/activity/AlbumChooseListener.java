/*
 * Clears the activity's selected-path list when there is one, then starts the image selector with
 * the activity's selection limit. The list is the activity's own, so clearing it here changes the
 * activity's state.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/**
 * "从相册选择" in the chooser: opens the image picker, whose result comes back under 11012.
 */
class AlbumChooseListener implements View.OnClickListener {

	AlbumChooseListener(PublishWorksActivity activity) {
		this.activity = activity;
	}

	final PublishWorksActivity activity;

	@Override
	public void onClick(View v) {
		// Paths picked before are already in the grid, so the picker starts with none selected.
		if (activity.selectedPaths != null) {
			activity.selectedPaths.clear();
		}
		activity.startImageSelector(activity.selectLimit);
	}
}
