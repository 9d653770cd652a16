/*
 * Item click handler for the tag grid that passes the tapped tag's keyword to the fragment's tag
 * listener. It does nothing when no listener has been set.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;
import android.widget.AdapterView;

class SearchTagClickListener implements AdapterView.OnItemClickListener {
    final SearchTagFragment fragment;

    SearchTagClickListener(SearchTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The listener is optional and arrives through setOnTagSelectListener, possibly after the
        // grid is already showing.
        if (fragment.tagSelectListener != null) {
            // The adapter position indexes tags because the adapter wraps that list.
            fragment.tagSelectListener.onTagSelected(fragment.tags.get(position).getKeyword());
        }
    }
}
