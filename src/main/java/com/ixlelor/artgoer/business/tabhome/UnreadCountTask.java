/*
 * A Runnable whose only work is calling MainActivity.updateUnreadCount on whatever thread runs it.
 */
package com.ixlelor.artgoer.business.tabhome;

/** Posted by MainActivity.refreshUnreadCount so the count is shown on the main thread. */
class UnreadCountTask implements Runnable {

	@Override
	public void run() {
		MainActivity.updateUnreadCount();
	}
}
