/*
 * Routes a click on the attached view to MyProjectActivity.onBackPressed, so the activity handles
 * going back itself.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyProjectBackClickListener implements View.OnClickListener{
    final MyProjectActivity activity;

    MyProjectBackClickListener(MyProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
