/*
 * Refreshes the open chat on chat events. A new message counts only when its sender is the chat's
 * peer; any other event always refreshes. The listener is its own Runnable, so onEvent posts this
 * same object to the UI thread, where run calls refreshMessages, whatever thread delivered the
 * event.
 */
package com.ixlelor.artgoer.im.chathx;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;

/**
 * Chat events while the chat is in front: a new message from the peer or a delivery report
 * redraws the list on the UI thread.
 */
class ChatEventListener implements EMEventListener, Runnable {

	final ChatActivity activity;

	ChatEventListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		if (event.getEvent() == EMNotifierEvent.Event.EventNewMessage) {
			EMMessage message = (EMMessage) event.getData();
			// Messages of other conversations are left to the message list.
			if (!activity.chatUserName.equals(message.getFrom())) {
				return;
			}
		}
		activity.runOnUiThread(this);
	}

	@Override
	public void run() {
		activity.refreshMessages();
	}
}
