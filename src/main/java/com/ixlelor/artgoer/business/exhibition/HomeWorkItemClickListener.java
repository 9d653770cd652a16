/*
 * Stores the tapped position and the number of loaded works in the screen's workParams, then opens
 * the works viewer with the loaded works and those params.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Opens the works viewer at the tapped work, with the screen's own params so the viewer's
 * requests for the next page come back to this list.
 */
class HomeWorkItemClickListener implements AdapterView.OnItemClickListener {
    HomeWorkItemClickListener(ArtHomeWorkActivity activity) {
        this.activity = activity;
    }

    final ArtHomeWorkActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The tapped position is taken directly as the work's index in works.
        activity.workParams.position = position;
        activity.workParams.workCount = activity.works.size();
        ActivityNavigator.openWorksList(activity, activity.works, activity.workParams);
    }
}
