/*
 * Title-bar click handler that calls finish() on the ArtistSpeckRecorderActivity it was built
 * with, whichever view was clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

/**
 * Closes the voice recorder screen when the title bar's back button is tapped; the choice made
 * there is left as it was.
 */
class FinishClickListener2 implements View.OnClickListener {
    final ArtistSpeckRecorderActivity activity;

    FinishClickListener2(ArtistSpeckRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
