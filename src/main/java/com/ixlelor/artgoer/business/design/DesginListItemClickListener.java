package com.ixlelor.artgoer.business.design;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class DesginListItemClickListener implements AdapterView.OnItemClickListener {
    final DesginListActivity activity;

    DesginListItemClickListener(DesginListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        AnalyticsUtil.onEventByResIds(activity, R.string.um4_0_baidu_click_14, R.string.um4_0_baidu_click_14_str);

        if (activity.goodsList.get(arg2).goodsClass != 1) {
            ActivityNavigator.openAddWatermark(activity, activity.goodsList.get(arg2));
        } else {
            ActivityNavigator.openDesginSelectType(activity, activity.goodsList.get(arg2));
        }

    }
}
