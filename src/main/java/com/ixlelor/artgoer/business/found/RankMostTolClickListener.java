/*
 * Selects page 2 of the rank activity's pager, whichever entry sits at index 2 of its tab list.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class RankMostTolClickListener implements View.OnClickListener {


    final FoundMoreArtcleRankActivity activity;

    RankMostTolClickListener(FoundMoreArtcleRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(2);
    }
}
