/*
 * Opens a crowdfunding entry when a list row is tapped. With the fragment's type 1 it opens the
 * order list for the item's id; with any other type it opens the project detail.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CrowdfundingItemClickListener implements AdapterView.OnItemClickListener {
    final CrowdfundingListFragment outer;

    CrowdfundingItemClickListener(CrowdfundingListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position is used unchanged as the index into the fragment's items.
        CrowdfundingVoModel item = outer.items.get(position);
        if (outer.type == 1) {
            ActivityNavigator.openCrowdfundingOrderList(outer.context, item.id);
        } else {
            ActivityNavigator.openCrowdfunDetail(outer.context, item.id);
        }
    }
}
