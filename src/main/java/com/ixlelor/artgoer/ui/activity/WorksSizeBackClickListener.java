/*
 * Closes the works size screen when the attached back view is clicked, finishing the activity.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class WorksSizeBackClickListener implements View.OnClickListener {

    WorksSizeBackClickListener(final WorksSizeActivity activity) {
        this.activity = activity;
    }

    final WorksSizeActivity activity;

    @Override
    public void onClick(final View v) {
        this.activity.finish();
    }
}
