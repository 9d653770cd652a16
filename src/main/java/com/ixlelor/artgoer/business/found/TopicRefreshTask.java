/*
 * Runnable posted from TopicListFragment3.initViews that triggers the first loadTopics call.
 */
package com.ixlelor.artgoer.business.found;

class TopicRefreshTask implements Runnable {
    final TopicListFragment3 owner;

    TopicRefreshTask(TopicListFragment3 owner) {
        this.owner = owner;
    }

    public void run() {
        owner.loadTopics(true);
    }
}
