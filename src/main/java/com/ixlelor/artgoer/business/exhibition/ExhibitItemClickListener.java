/*
 * Handles a tap on a work in the exhibit works fragment. It writes the tapped position and the
 * current size of the fragment's works list onto the fragment's aim object, and logs an analytics
 * event. It then opens the works list screen with the fragment's works and that aim object.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitItemClickListener implements AdapterView.OnItemClickListener {
    ExhibitItemClickListener(ExhibitWorksFragment fragment) {
        this.fragment = fragment;
    }

    final ExhibitWorksFragment fragment;

    @Override
    public void onItemClick(AdapterView<?> parent, View v,
                            int position, long id) {
        fragment.aim.position = position;
        fragment.aim.workCount = fragment.works.size();
        AnalyticsUtil.onEventByResId(fragment.context, R.string.um3_4_0_baidu_click_22);
        ActivityNavigator.openWorksList(fragment.context, fragment.works, fragment.aim);
    }
}
