/*
 * Forwards any click to the activity's markAllRead. It holds no state besides the activity and
 * ignores which view was clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class UmengPraiseListActionClickListener implements OnClickListener {
    final UmengPraiseListActivity activity;

    UmengPraiseListActionClickListener(UmengPraiseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.markAllRead();
    }
}
