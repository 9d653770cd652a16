/*
 * Closes the work-list activity on a cancel click, the same single finish() call the back listener
 * makes.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ArtistWorkListCancelClickListener implements View.OnClickListener {

    final ArtistWorkListActivity activity;

    ArtistWorkListCancelClickListener(ArtistWorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
