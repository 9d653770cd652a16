/*
 * Row click handler for the live people list: it records an analytics event, then opens the live
 * room for the clicked entry.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;

class LivePeopleItemClickListener implements AdapterView.OnItemClickListener {

    final LivePeopleListActivity activity;

    LivePeopleItemClickListener(LivePeopleListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        AnalyticsUtil.onEventByResIds(activity, R.string.um4_2_0_baidu_click_6,R.string.um4_2_0_baidu_click_6_str);
        // position is used directly as an index into activity.people, so list rows must map
        // one-to-one onto that list.
        activity.openLiveRoom(activity.people.get(position));
    }
}
