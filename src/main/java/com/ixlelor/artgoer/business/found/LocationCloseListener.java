/*
 * Close handler that finishes LocationActivity. Unlike the item click path, it sets no result
 * itself.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class LocationCloseListener implements View.OnClickListener {
    final LocationActivity activity;

    LocationCloseListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
