/*
 * Click handler for the topic entry: opens ActivityNavigator.openMyTopic for the user id that the
 * fragment holds when clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicClickListener implements View.OnClickListener {
    final AbstractUserHomeFragment fragment;

    TopicClickListener(AbstractUserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openMyTopic(fragment.activity, fragment.user.getId());
    }
}
