/*
 * Forwards a click on the attached view to submitFeedback on the FeedbookActivity given to the
 * constructor.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class FeedbackSubmitClickListener implements View.OnClickListener {
    final FeedbookActivity activity;

    FeedbackSubmitClickListener(FeedbookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitFeedback();
    }
}
