/*
 * Click handler that opens the fans list through ActivityNavigator.openFans for the profile's user
 * id; the fragment attaches it to the fans count layout.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class AttentionCountClickListener implements View.OnClickListener {
    final AbstractUserHomeFragment fragment;

    AttentionCountClickListener(AbstractUserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openFans(fragment.activity, fragment.user.getId());
    }
}
