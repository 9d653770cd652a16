/*
 * A delayed job, posted from onCreateView, that reloads the first page of an artist's topics.
 */
package com.ixlelor.artgoer.business.me;

class TopicRefreshTask implements Runnable {
    final ArtistTopicFragment owner;

    TopicRefreshTask(final ArtistTopicFragment owner) {
        this.owner = owner;
    }

	@Override
	public void run() {
		owner.pageNumber = 1;
		owner.loadTopics();
	}
}
