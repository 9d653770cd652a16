/*
 * Click handler for the comment count: opens the comment list through
 * ActivityNavigator.openMyComment for the profile's user id, read when clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CommentCountClickListener implements View.OnClickListener {
    final AbstractUserHomeFragment fragment;

    CommentCountClickListener(AbstractUserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openMyComment(fragment.activity, fragment.user.getId());
    }
}
