/*
 * Closes the works fans screen by finishing its activity whenever the back view is clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class WorksFansBackClickListener implements View.OnClickListener {

    WorksFansBackClickListener(final WorksFansActivity activity) {
        this.activity = activity;
    }

    final WorksFansActivity activity;

    @Override
    public void onClick(final View v) {
        this.activity.finish();
    }

}
