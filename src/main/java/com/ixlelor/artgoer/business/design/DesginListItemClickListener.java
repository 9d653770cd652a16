/*
 * Handles taps in the goods grid of DesginListActivity: it records an analytics event, then opens
 * the next screen for the tapped item of activity.goodsList.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class DesginListItemClickListener implements AdapterView.OnItemClickListener {
    final DesginListActivity activity;

    DesginListItemClickListener(DesginListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnalyticsUtil.onEventByResIds(activity, R.string.um4_0_baidu_click_14, R.string.um4_0_baidu_click_14_str);

        // goodsClass 1 goes to model type selection; any other value, such as 2, goes straight to
        // watermark editing.
        if (activity.goodsList.get(position).goodsClass != 1) {
            ActivityNavigator.openAddWatermark(activity, activity.goodsList.get(position));
        } else {
            ActivityNavigator.openDesginSelectType(activity, activity.goodsList.get(position));
        }

    }
}
