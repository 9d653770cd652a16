/*
 * Refreshes the message screen's conversations and unread messages when isUmengPushAction accepts
 * the broadcast.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixlelor.artgoer.ArtBroadcastReceiver;

class MessageBroadcastReceiver extends ArtBroadcastReceiver {
	
	MessageBroadcastReceiver(MyMeassageActivity activity) {
		this.activity = activity;
	}
	
	final MyMeassageActivity activity;

	@Override
	public void onReceive(Context context, Intent intent) {
		// init is given this broadcast before the check, and the check itself takes no arguments.
		init(context, intent);

		if (isUmengPushAction()) {
			activity.refreshConversations();
			activity.refreshUnreadMessages();
		}
	}
}
