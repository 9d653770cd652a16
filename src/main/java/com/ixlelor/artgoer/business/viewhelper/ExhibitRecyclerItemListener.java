/*
 * Opens the works viewer when an item in ExhibitRecyclerHolder's list is tapped, starting at the
 * tapped position.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.intf.ItemClickListener;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.WorksParams;

class ExhibitRecyclerItemListener implements ItemClickListener {

    final ExhibitRecyclerHolder holder;

    ExhibitRecyclerItemListener(ExhibitRecyclerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(View v, int position) {

        // The holder's works list and its size are read at tap time, so they reflect the latest
        // bind.
        WorksParams params = new WorksParams();
        params.position = position;
        params.workCount = holder.works.size();
        holder.showToast(R.string.um_exhibit_to_work_detail);
        ActivityNavigator.openWorksList(holder.context, holder.works, params);
    }
}
