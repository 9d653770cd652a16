/*
 * Closes ArtgoerInfoActivity when the attached view is clicked, by calling finish on the activity
 * passed to the constructor.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class ArtgoerInfoBackClickListener implements View.OnClickListener {
    final ArtgoerInfoActivity activity;

    ArtgoerInfoBackClickListener(ArtgoerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
