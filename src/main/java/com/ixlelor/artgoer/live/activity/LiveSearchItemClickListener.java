/*
 * Row click handler for the live search list: it records an analytics event, then fetches room
 * details for the clicked channel.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;

class LiveSearchItemClickListener implements AdapterView.OnItemClickListener {

    final LiveSearchListFragment activity;

    LiveSearchItemClickListener(LiveSearchListFragment activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        AnalyticsUtil.onEventByResIds(activity.hostActivity, R.string.um4_2_0_baidu_click_6, R.string.um4_2_0_baidu_click_6_str);
        // position indexes lineList directly; the static bridge is needed because
        // loadRoomInfo(LiveOnfferLine) is private.
        LiveSearchListFragment.loadRoomInfo(activity, activity.lineList.get(position));
    }
}
