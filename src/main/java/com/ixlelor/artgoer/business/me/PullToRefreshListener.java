/*
 * Pull-down on the profile scroll view reloads the target user's profile through loadUser, and
 * pull-up does nothing. The response handler ends the refresh indicator once a reply succeeds.
 */
package com.ixlelor.artgoer.business.me;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullToRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final AbstractUserHomeFragment fragment;

    PullToRefreshListener(AbstractUserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.loadUser(fragment.getTargetUserId());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }
}
