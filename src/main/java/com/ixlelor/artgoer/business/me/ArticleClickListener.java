/*
 * Click handler for the works entry: opens the special screen via ActivityNavigator.openMySpecial
 * for the profile's user id, read from the fragment at click time.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ArticleClickListener implements View.OnClickListener {
    final AbstractUserHomeFragment fragment;

    ArticleClickListener(AbstractUserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openMySpecial(fragment.activity, fragment.user.getId());
    }
}
