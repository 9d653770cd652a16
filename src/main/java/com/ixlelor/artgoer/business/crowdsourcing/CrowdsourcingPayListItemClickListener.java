/*
 * Opens the crowdsourcing detail screen for a tapped order row. The row position selects an entry
 * in the activity's orders list, and that order's projectId string is parsed as a decimal int.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.CrowdsourOrderList;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CrowdsourcingPayListItemClickListener implements AdapterView.OnItemClickListener {
    final CrowdsourcingPayListActivity activity;

    CrowdsourcingPayListItemClickListener(CrowdsourcingPayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes orders directly; the order's project opens the detail screen.
        ActivityNavigator.openCrowdsourcingDetail(activity,
                Integer.parseInt(activity.orders.get(position).projectId));
    }
}
