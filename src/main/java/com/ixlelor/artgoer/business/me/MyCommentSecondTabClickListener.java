/*
 * Switches MyCommentActivity's pager to the second page, index 1, when the attached view is
 * clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyCommentSecondTabClickListener implements View.OnClickListener {
    final MyCommentActivity activity;

    MyCommentSecondTabClickListener(MyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1);
    }
}
