/*
 * Back button handler for DesginListActivity; a click finishes the activity, with no extra
 * transition or cleanup.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;

class DesginListBackListener implements View.OnClickListener {
    final DesginListActivity activity;

    DesginListBackListener(DesginListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
