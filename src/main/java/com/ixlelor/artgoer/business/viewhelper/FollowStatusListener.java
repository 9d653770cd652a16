/*
 * Callback that FollowResponseHandler3 fires after a successful mark-as-read post, so the host can
 * redraw.
 */
package com.ixlelor.artgoer.business.viewhelper;

public interface FollowStatusListener {
	void onStatusChanged();
}
