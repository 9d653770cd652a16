/*
 * Click handler that closes the special-goods screen by finishing its activity.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class SpecialCloseListener implements View.OnClickListener {

    final SpecialActivity activity;

    SpecialCloseListener(SpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
