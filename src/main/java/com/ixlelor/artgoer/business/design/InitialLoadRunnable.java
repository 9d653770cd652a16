/*
 * Deferred first fetch: calls loadWorks(true) so the fetched page replaces the list contents.
 */
package com.ixlelor.artgoer.business.design;

class InitialLoadRunnable implements Runnable {
	InitialLoadRunnable(ArtWorkListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadWorks(true);
	}

	final ArtWorkListFragment	fragment;
}
