/*
 * Drives the reply input's auto-hide timer for LiveReplyPanel. Message 2 is a one-second tick that
 * counts up the panel's countdown field, and message 1 closes the input by calling showEditBar.
 */
package com.ixlelor.artgoer.live.util;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

	final LiveReplyPanel owner;

	CountdownHandler(LiveReplyPanel owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.showEditBar();
			break;
		case 2:
			// 每秒计数，满15秒后收起输入框
			owner.countdown++;

			// Trace: startCountdown sets 0 and sends a tick at once, giving 1; ticks then follow
			// every 1000 ms until the count hits 15, about 14 seconds later, when message 1 brings
			// the edit bar back.
			if (owner.countdown < 15) {
				sendMessageDelayed(obtainMessage(2), 1000);
			} else {
				sendMessage(obtainMessage(1));
			}

			break;
		default:
			break;
		}
	}
}
