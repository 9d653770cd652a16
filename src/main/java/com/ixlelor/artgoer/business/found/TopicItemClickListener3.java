/*
 * Row-tap listener for the special-topics list. It logs an analytics event, then opens the
 * organization home page for the tapped gallery, using that gallery's id and source table.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicItemClickListener3 implements AdapterView.OnItemClickListener {
    final TopicListFragment3 owner;

    TopicItemClickListener3(TopicListFragment3 owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        /**
         * 百度统计 发现页面 入口 专题 到具体专题的跳转
         */
        AnalyticsUtil.onEventByResId(owner.activity, R.string.um3_4_0_baidu_click_33);
        // No header view is added to this list, so position indexes galleries directly.
        ActivityNavigator.openOrganizationHomePage(owner.activity,owner.galleries.get(position).id,owner.galleries.get(position).scourceTable);

    }
}
