/*
 * Treats a click as the back key on the rank activity by calling its onBackPressed.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class RankBackClickListener implements View.OnClickListener {

    final FoundMoreArtcleRankActivity activity;

    RankBackClickListener(FoundMoreArtcleRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
