/*
 * Switches MyCommentActivity's pager to its first page, index 0, when the attached view is
 * clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyCommentFirstTabClickListener implements View.OnClickListener {
    final MyCommentActivity activity;

    MyCommentFirstTabClickListener(MyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0);
    }
}
