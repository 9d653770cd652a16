/*
 * Selects page 0 of the speak activity's pager, whichever fragment sits first in its tab list.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class SpeakHotTabClickListener  implements View.OnClickListener{
    final FoundMoreSpeakActivity activity;

    SpeakHotTabClickListener(FoundMoreSpeakActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0);
    }
}
