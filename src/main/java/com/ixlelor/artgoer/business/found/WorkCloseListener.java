/*
 * Close handler that finishes FoundWorkActivity, closing the works screen.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class WorkCloseListener implements View.OnClickListener {
    final FoundWorkActivity activity;

    WorkCloseListener(FoundWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
