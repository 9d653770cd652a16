/*
 * Deferred first load: when run, it requests the profile of the fragment's target user through
 * loadUser.
 */
package com.ixlelor.artgoer.business.me;

class RefreshRunnable implements Runnable {
    final AbstractUserHomeFragment home;

    RefreshRunnable(AbstractUserHomeFragment home) {
        this.home = home;
    }

    @Override
    public void run() {
        home.loadUser(home.getTargetUserId());
    }
}
