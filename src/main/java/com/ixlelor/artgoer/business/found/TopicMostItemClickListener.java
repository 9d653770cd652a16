/*
 * Item-click listener that TopicMostFragment.setListeners attaches to its list; it keeps a
 * reference to the fragment.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;
import android.widget.AdapterView;

class TopicMostItemClickListener implements AdapterView.OnItemClickListener {

    final TopicMostFragment fragment;

    TopicMostItemClickListener(TopicMostFragment topicMostFragment) {
        this.fragment = topicMostFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
