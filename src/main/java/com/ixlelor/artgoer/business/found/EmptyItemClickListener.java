/*
 * Receives item clicks from a list belonging to a FollowListFragment; onItemClick takes no action,
 * so a tapped row does nothing through this listener.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener {
    final FollowListFragment fragment;

    EmptyItemClickListener(FollowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
