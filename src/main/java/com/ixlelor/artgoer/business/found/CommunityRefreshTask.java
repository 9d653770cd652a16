/*
 * Runnable posted by CommunityListFragment.initViews that starts the first load with isRefresh set
 * to true.
 */
package com.ixlelor.artgoer.business.found;

class CommunityRefreshTask implements Runnable {
    final CommunityListFragment owner;

    CommunityRefreshTask(CommunityListFragment owner) {
        this.owner = owner;
    }

    public void run() {
        owner.loadCommunity(true);
    }
}
