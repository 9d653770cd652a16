/*
 * Share listener for the works screen that ignores both success and failure, so sharing never
 * changes the screen.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.frame.util.ShareActionListener;

class WorksCallback implements ShareActionListener {

    WorksCallback(final WorksActivity worksActivity) {
        this.activity = worksActivity;
    }

    final WorksActivity activity;

    @Override
    public void onShareSuccess() {

    }

    @Override
    public void onShareFailure() {

    }

}
