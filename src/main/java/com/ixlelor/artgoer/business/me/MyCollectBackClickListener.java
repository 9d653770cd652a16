/*
 * Routes a click on the attached view to MyCollectActivity.onBackPressed, so the activity handles
 * going back itself.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyCollectBackClickListener implements View.OnClickListener {
    final MyCollectActivity activity;

    MyCollectBackClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
