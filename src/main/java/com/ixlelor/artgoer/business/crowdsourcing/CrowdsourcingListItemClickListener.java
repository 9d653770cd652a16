/*
 * Opens the crowdsourcing detail screen for the tapped row. The row position indexes the
 * activity's projects list directly, and that project's id is narrowed to an int with intValue()
 * before it goes to ActivityNavigator.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.CrowdsourcingProjectsListVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CrowdsourcingListItemClickListener implements AdapterView.OnItemClickListener {

    final CrowdsourcingListActivity activity;

    CrowdsourcingListItemClickListener(CrowdsourcingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityNavigator.openCrowdsourcingDetail(activity,
                activity.projects.get(position).id.intValue());
    }
}
