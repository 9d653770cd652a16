/*
 * Runnable wrapper around the grid adapter's notifyDataSetChanged, so a redraw can be queued as a
 * task.
 */
package com.ixlelor.artgoer.ui.activity;

/**
 * Redraws the publish screen's picture grid.
 */
class RefreshTask implements Runnable {

	RefreshTask(PublishWorksActivity activity) {
		this.activity = activity;
	}

	final PublishWorksActivity activity;

	@Override
	public void run() {
		activity.adapter.notifyDataSetChanged();
	}
}
