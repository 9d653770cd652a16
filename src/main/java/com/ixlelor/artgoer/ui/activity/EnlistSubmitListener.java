/*
 * Forwards the submit tap to validateAndSubmit, so all checks and the request itself stay in the
 * activity.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class EnlistSubmitListener implements View.OnClickListener {

    final EnlistActivity activity;

    EnlistSubmitListener(EnlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validateAndSubmit();
    }
}
