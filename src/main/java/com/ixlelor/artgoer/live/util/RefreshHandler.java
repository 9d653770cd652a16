/*
 * Polls online members for a LiveInfoHolder. Each message refreshes the list and then queues the
 * next message after refreshInterval, so one message starts a repeating chain.
 */
package com.ixlelor.artgoer.live.util;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

	final LiveInfoHolder owner;

	RefreshHandler(LiveInfoHolder owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.refreshOnlineMembers();
		owner.refreshHandler.sendEmptyMessageDelayed(0, owner.refreshInterval);
	}
}
