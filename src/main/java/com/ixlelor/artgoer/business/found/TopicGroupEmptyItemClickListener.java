/*
 * Item-click listener holding a TopicGroupListFragment owner. onItemClick has an empty body, so
 * taps passed to it have no effect.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;
import android.widget.AdapterView;

class TopicGroupEmptyItemClickListener implements AdapterView.OnItemClickListener {
    final TopicGroupListFragment owner;

    TopicGroupEmptyItemClickListener(TopicGroupListFragment owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }
}
