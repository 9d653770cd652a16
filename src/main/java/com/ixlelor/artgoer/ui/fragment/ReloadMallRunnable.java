/*
 * Runnable posted by PointMallFragment that requests the mall address through loadPoints.
 */
package com.ixlelor.artgoer.ui.fragment;

class ReloadMallRunnable implements Runnable {
	final PointMallFragment fragment;

	ReloadMallRunnable(PointMallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadPoints();
	}
}
