/*
 * Click handler for an exhibit card: it opens the exhibition detail for the model last bound into
 * the ExhibitCardHolder, then logs an analytics event only when the card's bound position is 1.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitCardClickListener implements View.OnClickListener {
    final Context context;
    final ExhibitCardHolder holder;

    ExhibitCardClickListener(ExhibitCardHolder exhibitCardHolder, Context context) {
        this.holder = exhibitCardHolder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // model stays null until bind runs, so a click on an unbound card opens nothing but still
        // reaches the analytics switch.
        if(holder.model != null){
            ActivityNavigator.openExhibitionDetail(context, holder.model.getId(), holder.model.getGalleryName());
        }

        // Only position 1 has an event; every other position logs nothing.
        switch (holder.position) {
            case 1:
                AnalyticsUtil.onEventByResId(context, R.string.um3_4_0_baidu_click_10);
                break;
            default:
                break;
        }
    }
}
