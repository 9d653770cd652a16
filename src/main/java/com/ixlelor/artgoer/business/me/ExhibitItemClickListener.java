/*
 * Opens the exhibition detail screen for a tapped row of CollectExhibitFragment, passing an empty
 * string as the last argument.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.CollectExhibitModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitItemClickListener implements AdapterView.OnItemClickListener {
    final CollectExhibitFragment fragment;

    ExhibitItemClickListener(CollectExhibitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes exhibits directly, which matches only because the adapter shows that
        // list with no header rows.
        ActivityNavigator.openExhibitionDetail(fragment.activity, fragment.exhibits.get(position).id, "");
    }
}
