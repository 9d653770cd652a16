/*
 * Routes a click on the attached view to MyCommentActivity.onBackPressed instead of finishing the
 * activity directly.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyCommentBackClickListener implements View.OnClickListener {
    final MyCommentActivity activity;

    MyCommentBackClickListener(MyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
