package com.ixlelor.artgoer.ui.fragment;

/**
 * Posted with a delay by the fragment to fetch the mall URL.
 */
class ReloadMallRunnable implements Runnable {
	final PointMallFragment f;

	ReloadMallRunnable(PointMallFragment f) {
		this.f = f;
	}

	@Override
	public void run() {
		f.loadPoints();
	}
}
