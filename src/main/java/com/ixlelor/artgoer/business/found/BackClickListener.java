/*
 * Click listener for a back control in CommunityTagListActivity; a tap acts like the system back
 * key by calling the activity's onBackPressed.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CommunityTagListActivity activity;

    BackClickListener(CommunityTagListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
