/*
 * Finishes the works base activity when the attached back view is clicked, closing the screen.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class WorksBaseBackClickListener implements View.OnClickListener {

    WorksBaseBackClickListener(final WorksBaseActivity activity) {
        this.activity = activity;
    }

    final WorksBaseActivity activity;

    @Override
    public void onClick(final View v) {
        this.activity.finish();
    }
}
