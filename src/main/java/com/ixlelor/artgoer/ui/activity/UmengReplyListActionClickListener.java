/*
 * Forwards any click to the activity's markAllRead. It holds no state besides the activity and
 * ignores which view was clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class UmengReplyListActionClickListener implements OnClickListener {
    final UmengReplyListActivity activity;

    UmengReplyListActionClickListener(UmengReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.markAllRead();
    }
}
