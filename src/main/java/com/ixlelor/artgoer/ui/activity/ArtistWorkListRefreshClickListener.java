package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/**
 * 继续选择作品: closes the publish popup and reloads the list from its first page.
 */
class ArtistWorkListRefreshClickListener implements View.OnClickListener {

    final ArtistWorkListActivity activity;

    ArtistWorkListRefreshClickListener(ArtistWorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.publishPopup.dismiss();
        activity.pageIndex = 1;
        activity.loadWorks();
    }
}
