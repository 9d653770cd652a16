/*
 * Closes the work-list activity when its back view is clicked, calling only finish() with no other
 * cleanup.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ArtistWorkListBackClickListener implements View.OnClickListener {

    final ArtistWorkListActivity activity;

    ArtistWorkListBackClickListener(ArtistWorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
