/*
 * Handles a tap in WorksFm's list by building fresh WorksParams with the tapped position and the
 * current size of the fragment's works list. It then opens the works list screen with those works,
 * using the fragment's activity as context.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.WorksParams;

class WorksFragmentItemClickListener implements AdapterView.OnItemClickListener {
    WorksFragmentItemClickListener(WorksFm fragment) {
        this.fragment = fragment;
    }

    final WorksFm fragment;

    @Override
    public void onItemClick(AdapterView<?> parent, View v,
                            int position, long id) {
        WorksParams params = new WorksParams();
        params.position = position;
        params.workCount = fragment.works.size();
        ActivityNavigator.openWorksList(fragment.getActivity(), fragment.works, params);
    }
}
