/*
 * Item click listener installed on TopicListFragment's list. Its handler does nothing, because row
 * clicks go to the TopicItemClickListener each row view receives in getItemView.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;
import android.widget.AdapterView;

class TopicListItemClickListener implements AdapterView.OnItemClickListener {
    final TopicListFragment fragment;

    TopicListItemClickListener(TopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }
}
