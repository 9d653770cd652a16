/*
 * Runnable that posts itself again on the activity's handler5 after each step, forming a chain
 * that moves recyclerView sideways until a stop condition holds.
 */
package com.ixlelor.artgoer.business.exhibition;

/**
 * Slides the detail screen's works strip on by itself, a pixel every 20 ms, until the user touches
 * the screen (the strip is then marked delayed) or the strip has reached its end.
 */
class DetailAutoScrollTask implements Runnable {
    static final int STEP_PX = 1;
    static final long PERIOD_MS = 20;

    final ExhibitionDetailActivity activity;

    DetailAutoScrollTask(ExhibitionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Returning without reposting ends the chain for good; DetailScrollCallback starts a new
        // one.
        if (activity.recyclerView.isDelay() || !activity.recyclerView.canScrollHorizontally(1)) {
            return;
        }
        activity.recyclerView.scrollBy(STEP_PX, 0);
        activity.handler5.postDelayed(this, PERIOD_MS);
    }
}
