/*
 * Opens the works viewer from FoundWorkActivity's grid, passing the full works list and the tapped
 * position.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.huewu.pla.lib.internal.PLA_AdapterView;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class WorkItemClickListener implements PLA_AdapterView.OnItemClickListener {
    final FoundWorkActivity activity;

    WorkItemClickListener(FoundWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted down by one, e.g. tapped position 3 becomes works index 2.
        // workCount records the list size at the moment of the tap.
        activity.workPosition.position = position - 1;
        activity.workPosition.workCount = activity.works.size();
        ActivityNavigator.openWorksList(activity, activity.works, activity.workPosition);
    }
}
