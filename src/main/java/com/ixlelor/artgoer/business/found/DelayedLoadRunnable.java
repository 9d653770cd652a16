/*
 * Posted by the gallery fragment to reset paging to the first page and then load it.
 */
package com.ixlelor.artgoer.business.found;

class DelayedLoadRunnable implements Runnable {

	final GalleryOrganizeFragment owner;
	
	DelayedLoadRunnable(GalleryOrganizeFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.pageIndex = 1;
		owner.loadData();
	}
	
}
