/*
 * Opens the exhibition detail screen for a tapped row, passing the row's id and its exhibit count.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class SpecialExhibitionClickListener implements AdapterView.OnItemClickListener {
    final SpecialExhibitionActivity activity;

    SpecialExhibitionClickListener(SpecialExhibitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        DisplayModel displayModel = activity.items.get(position);
        // The count is passed as text, so an exhibit count of 12 becomes "12".
        ActivityNavigator.openExhibitionDetail(activity, displayModel.getId(), "" + displayModel.getExhibitNum());
    }
}
