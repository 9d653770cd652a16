/*
 * On click, asks ActivityNavigator to open the publish-works screen from the user's
 * published-works activity.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class UserPublishWorksClickListener implements View.OnClickListener {

    UserPublishWorksClickListener(final UserPublishWorksActivity activity) {
        this.activity = activity;
    }

    final UserPublishWorksActivity activity;

    @Override
    public void onClick(final View v) {
        ActivityNavigator.openPublishWorks(this.activity);
    }
}
