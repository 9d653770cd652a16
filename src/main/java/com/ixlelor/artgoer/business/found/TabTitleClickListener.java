/*
 * Tab-title click handler that moves FoundTopcTabActivity's pager to this title's index, which was
 * fixed when TopicTabNavigatorAdapter built the title.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class TabTitleClickListener implements View.OnClickListener {
    final TopicTabNavigatorAdapter adapter;
    final int position;

    TabTitleClickListener(TopicTabNavigatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.viewPager.setCurrentItem(position);
    }
}
