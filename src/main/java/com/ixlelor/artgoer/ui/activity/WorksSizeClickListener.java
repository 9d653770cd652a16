/*
 * On click, has the works size activity save the size through its saveSize method.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class WorksSizeClickListener implements View.OnClickListener {

    WorksSizeClickListener(final WorksSizeActivity activity) {
        this.activity = activity;
    }

    final WorksSizeActivity activity;

    @Override
    public void onClick(final View v) {
        this.activity.saveSize();
    }
}
