/*
 * Selects page 1 of the rank activity's pager, whichever entry sits at index 1 of its tab list.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class RankMostMouClickListener implements View.OnClickListener {

    final FoundMoreArtcleRankActivity activity;

    RankMostMouClickListener(FoundMoreArtcleRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1);
    }
}
