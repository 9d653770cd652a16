/*
 * Selects page 1 of the speak activity's pager, whichever fragment sits at index 1 of its tab
 * list.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class SpeakNewTabClickListener implements View.OnClickListener {
    final FoundMoreSpeakActivity activity;

    SpeakNewTabClickListener(FoundMoreSpeakActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1);
    }
}
