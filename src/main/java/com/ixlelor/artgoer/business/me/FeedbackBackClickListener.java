/*
 * Closes FeedbookActivity when the attached view is clicked, via finish on the stored activity.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class FeedbackBackClickListener implements View.OnClickListener {
    final FeedbookActivity activity;

    FeedbackBackClickListener(FeedbookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
