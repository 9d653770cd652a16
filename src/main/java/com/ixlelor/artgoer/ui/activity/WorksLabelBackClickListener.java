/*
 * Closes the works label screen when its back view is clicked, finishing the activity.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class WorksLabelBackClickListener implements View.OnClickListener {

    WorksLabelBackClickListener(final WorksLabelActivity activity) {
        this.activity = activity;
    }

    final WorksLabelActivity activity;

    @Override
    public void onClick(final View v) {
        this.activity.finish();
    }

}
