/*
 * Removes one entry from the pay-back list screen's items on click, but only while the row's view
 * helper is in state 2. Any other state ignores the click.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

import com.ixlelor.artgoer.business.viewhelper.CrowdfundingSupportViewHelper;

class DeleteItemClickListener implements View.OnClickListener {
    final CrowdfundingPayBackListActivity activity;
    final CrowdfundingSupportViewHelper holder;
    final Object data;

    DeleteItemClickListener(CrowdfundingPayBackListActivity activity,CrowdfundingSupportViewHelper holder,Object data){
        this.activity = activity;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        if (holder.state == 2) {
            activity.items.remove(data);
            // The adapter has to be told after the removal, or the list keeps drawing the removed
            // row.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
