/*
 * Opens the crowdsourcing detail screen for the tapped row. position is used unchanged as the
 * index into the fragment's items, and the item's id is passed to the navigator.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.CrowdsourcingProjectsListVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CrowdsourcingItemClickListener implements AdapterView.OnItemClickListener {
    final CrowdsourcingListFragment outer;

    CrowdsourcingItemClickListener(CrowdsourcingListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
            CrowdsourcingProjectsListVoModel item = outer.items.get(position);
            ActivityNavigator.openCrowdsourcingDetail(outer.context, item.id);

    }
}
