/*
 * Calls finish on the QAActivity it was built with, whatever view was clicked; it holds no other
 * state.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/**
 * The question's back button closes the screen.
 */
class BackClickListener implements View.OnClickListener {

    final QAActivity activity;

    BackClickListener(QAActivity act) {
        activity = act;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
