/*
 * Opens the exhibition detail screen for a tapped row. The row is looked up in the activity's
 * items list by the tapped position, and its id and exhibit number are passed on, the number as
 * text.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Click listener for item
 */
class UserDisplayItemClickListener implements OnItemClickListener {

    final UserDisplayActivity activity;

    UserDisplayItemClickListener(UserDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DisplayModel display = activity.items.get(position);
        // String concatenation turns the exhibit number into its text form, the same result
        // String.valueOf would give.
        ActivityNavigator.openExhibitionDetail(
                activity.getActivityContext(),
                display.getId(),
                "" + display.getExhibitNum());
    }
}
