/*
 * Click handler that opens the attention list through ActivityNavigator.openAttention for the
 * profile's user id; the fragment attaches it to the attention count layout.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class FansCountClickListener implements View.OnClickListener {
    final AbstractUserHomeFragment fragment;

    FansCountClickListener(AbstractUserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openAttention(fragment.activity, fragment.user.getId());
    }
}
