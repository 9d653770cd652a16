/*
 * Opens the works viewer from a tapped image in ExhibitHorizontalHolder's strip, after logging an
 * analytics event.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.WorksParams;

class ExhibitWorkClickListener implements View.OnClickListener {

    final ExhibitHorizontalHolder holder;
    /**
     * Fixed when the strip is built. It indexes works, which renderWorkImages walks in the same
     * order.
     */
    final int position;

    ExhibitWorkClickListener(ExhibitHorizontalHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        WorksParams params = new WorksParams();
        params.position = position;
        // The count and the list are read from the holder at tap time, not at construction.
        params.workCount = holder.works.size();
        AnalyticsUtil.onEventByResIds(holder.context, R.string.um4_2_0_baidu_click_9, R.string.um4_2_0_baidu_click_9_str);
        ActivityNavigator.openWorksList(holder.context, holder.works, params);
    }
}
