/*
 * Forwards a click to the activity's onBackPressed, so it acts like the system back key, including
 * any override the activity defines.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class UmengReplyListBackClickListener implements OnClickListener {
    final UmengReplyListActivity activity;

    UmengReplyListBackClickListener(UmengReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
