/*
 * Forwards a click on its view to the owning AnswerActivity's send handler and keeps no state of
 * its own.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class AnswerClickListener implements View.OnClickListener {

    final AnswerActivity activity;

    AnswerClickListener(AnswerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSendClicked();
    }
}
