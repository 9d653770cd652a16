/*
 * Opens the organization home page for a tapped topic, passing its id as an int together with its
 * scourceTable.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TagExhibitionClickListener implements AdapterView.OnItemClickListener {
    final TagExhibitionFragment fragment;

    TagExhibitionClickListener(TagExhibitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes exhibitions directly, which is the list the adapter wraps.
        ActivityNavigator.openOrganizationHomePage(fragment.activity
                , fragment.exhibitions.get(position).id.intValue(),
                fragment.exhibitions.get(position).scourceTable);
    }
}
