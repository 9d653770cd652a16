package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/**
 * Despite its name, this handler only opens the publish popup and does not reload the list.
 */
class ArtistWorkListRefreshClickListener implements View.OnClickListener {

    final ArtistWorkListActivity activity;

    ArtistWorkListRefreshClickListener(ArtistWorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.publishPopup.show(view);
    }
}
