/*
 * Item-click listener that the community list fragment installs on its ListView. The handler body
 * is empty, so taps on rows act only through each row's own click listener.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;
import android.widget.AdapterView;

class CommunityEmptyItemClickListener implements AdapterView.OnItemClickListener {
    final CommunityListFragment owner;

    CommunityEmptyItemClickListener(CommunityListFragment owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }
}
