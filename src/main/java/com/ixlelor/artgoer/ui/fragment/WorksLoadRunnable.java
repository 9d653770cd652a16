/*
 * Posted with a delay by WorksListFragment to load the first page of works, replacing the list.
 */
package com.ixlelor.artgoer.ui.fragment;

class WorksLoadRunnable implements Runnable {

	final WorksListFragment fragment;

	WorksLoadRunnable(WorksListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadWorks(true);
	}

}
