/*
 * Switches MyCommentActivity's pager to the third page, index 2, when the attached view is
 * clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyCommentThirdTabClickListener implements View.OnClickListener {
    final MyCommentActivity activity;

    MyCommentThirdTabClickListener(MyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(2);
    }
}
