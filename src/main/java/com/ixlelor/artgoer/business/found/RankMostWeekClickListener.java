/*
 * Selects page 0 of the rank activity's pager, whichever entry sits first in its tab list.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class RankMostWeekClickListener implements View.OnClickListener {


    final FoundMoreArtcleRankActivity activity;

    RankMostWeekClickListener(FoundMoreArtcleRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.viewPager.setCurrentItem(0);
    }
}
