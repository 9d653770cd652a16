/*
 * Forwards a click to the activity's onBackPressed, so it acts like the system back key, including
 * any override the activity defines.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class UserIntroduceBackClickListener implements OnClickListener {
    final UserIntroduceActivity activity;

    UserIntroduceBackClickListener(UserIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
