/*
 * Clicking the avatar opens a single large-image viewer on the profile user's head picture URL,
 * read from the fragment when clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class HeadImageClickListener implements View.OnClickListener {
    final AbstractUserHomeFragment fragment;

    HeadImageClickListener(AbstractUserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openSingleBigImage(fragment.activity, fragment.user.getHeadPic());

    }
}
