/*
 * Share result callback that restarts the works strip's auto scroll in the same way after success
 * and after failure.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.ixlelor.frame.util.ShareActionListener;

/**
 * After the share panel, shared or not, the works strip slides on by itself again.
 */
class DetailScrollCallback implements ShareActionListener {
    final ExhibitionDetailActivity activity;

    DetailScrollCallback(ExhibitionDetailActivity activity) {
        this.activity = activity;
    }

    private void resumeScrolling() {
        // Clearing the delay flag must come first, or the new task would stop on its first run.
        activity.recyclerView.setDelay(false);
        activity.handler5.postDelayed(new DetailAutoScrollTask(activity), DetailAutoScrollTask.PERIOD_MS);
    }

    @Override
    public void onShareSuccess() {
        resumeScrolling();
    }

    @Override
    public void onShareFailure() {
        resumeScrolling();
    }
}
