/*
 * Click handler for the collection entry: opens ActivityNavigator.openMyCollect for the user id
 * that the fragment holds at the moment of the click.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CollectClickListener implements View.OnClickListener {
    final AbstractUserHomeFragment fragment;

    CollectClickListener(AbstractUserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openMyCollect(fragment.activity, fragment.user.getId());

    }
}
