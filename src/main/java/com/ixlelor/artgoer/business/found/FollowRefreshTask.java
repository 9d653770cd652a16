/*
 * Runnable posted by FollowListFragment.initViews that runs the first loadFollowing call, passing
 * true.
 */
package com.ixlelor.artgoer.business.found;

class FollowRefreshTask implements Runnable {
    final FollowListFragment owner;

    FollowRefreshTask(FollowListFragment owner) {
        this.owner = owner;
    }

    public void run() {
        owner.loadFollowing(true);
    }
}
