/*
 * Delayed task that TopicListFragment.initRefresh posts to issue the first topics request.
 */
package com.ixlelor.artgoer.business.found;

class TopicListAutoRefreshTask implements Runnable {
    final TopicListFragment fragment;

    TopicListAutoRefreshTask(TopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.requestTopics(true);
    }
}
