/*
 * A delayed job, posted by ArtistWorkFragment.onResume, that reloads the first page of works.
 */
package com.ixlelor.artgoer.business.me;

class WorkRefreshTask implements Runnable {
	final ArtistWorkFragment owner;

	WorkRefreshTask(final ArtistWorkFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.pageNumber = 1;
		owner.loadWorks();
	}
}
