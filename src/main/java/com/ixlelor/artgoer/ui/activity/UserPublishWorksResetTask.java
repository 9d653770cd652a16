/*
 * Runnable that reloads the published works from page one, resetting pageIndex before requesting.
 */
package com.ixlelor.artgoer.ui.activity;

class UserPublishWorksResetTask implements Runnable {

    UserPublishWorksResetTask(final UserPublishWorksActivity activity) {
        this.activity = activity;
    }

    final UserPublishWorksActivity activity;

    @Override
    public void run() {
        this.activity.pageIndex = 1;
        this.activity.requestWorks();
    }
}
