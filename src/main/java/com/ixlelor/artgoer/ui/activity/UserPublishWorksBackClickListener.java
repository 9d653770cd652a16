/*
 * Sends a click on the back view through the activity's onBackPressed, so any back handling the
 * activity defines also applies.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class UserPublishWorksBackClickListener implements View.OnClickListener {

    UserPublishWorksBackClickListener(final UserPublishWorksActivity activity) {
        this.activity = activity;
    }

    final UserPublishWorksActivity activity;

    @Override
    public void onClick(final View v) {
        this.activity.onBackPressed();
    }

}
