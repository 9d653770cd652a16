/*
 * Runnable that onCreateView posts with a delay; it resets paging to page 1 and requests it.
 */
package com.ixlelor.artgoer.business.exhibition;

class ArtistListRefreshTask implements Runnable {

	final ArtistListFragment fragment;

	ArtistListRefreshTask(ArtistListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.page = 1;
		fragment.requestArtists();
	}
}
