/*
 * Click handler that finishes ChooseReasonReturnActivity, closing the reason picker without
 * setting any result.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class ChooseReasonCloseListener implements View.OnClickListener{
    final ChooseReasonReturnActivity activity;

    ChooseReasonCloseListener(ChooseReasonReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
