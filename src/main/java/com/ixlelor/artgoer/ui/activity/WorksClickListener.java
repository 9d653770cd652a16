/*
 * Refreshes the works screen's share pop-up whenever the attached view is clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class WorksClickListener implements View.OnClickListener {

    WorksClickListener(final WorksActivity activity) {
        this.activity = activity;
    }

    final WorksActivity activity;

    @Override
    public void onClick(final View v) {
        this.activity.refreshSharePopup();
    }

}
