/*
 * Opens the detail screen for one exhibited work when its row is tapped, logging an analytics
 * event first; the context comes from the ExhibitWorkItemView that created this listener in bind.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitWorkClickListener4 implements View.OnClickListener {
    final ExhibitWorkItemView itemView;
    final ExhibitWorkVoModel work;

    ExhibitWorkClickListener4(ExhibitWorkItemView exhibitWkItemView, ExhibitWorkVoModel _work) {
        itemView = exhibitWkItemView;
        work = _work;
    }

    @Override
    public void onClick(View v) {


        AnalyticsUtil.onEventByResIds(itemView.viewContext, R.string.um4_0_baidu_click_13, R.string.um4_0_baidu_click_13_str);

        ActivityNavigator.openWorks(itemView.viewContext, work);
    }
}
