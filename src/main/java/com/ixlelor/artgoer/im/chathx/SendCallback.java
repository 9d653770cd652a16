/*
 * Send callback for the messaging SDK that refreshes the message's row through
 * ChatAdapter.updateMessageStatus on both success and error, so either outcome takes one path;
 * progress updates are ignored.
 */
package com.ixlelor.artgoer.im.chathx;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class SendCallback implements EMCallBack {
	final ChatAdapter owner;
	final EMMessage message;
	final MessageViewHolder holder;
	
	SendCallback(ChatAdapter owner, EMMessage message, MessageViewHolder holder){
		this.owner = owner;
		this.message = message;
		this.holder = holder;
	}

	@Override
	public void onSuccess() {
		owner.updateMessageStatus(message, holder);
	}

	@Override
	public void onError(int code, String error) {
		owner.updateMessageStatus(message, holder);
	}

	@Override
	public void onProgress(int progress, String status) {
	}

}
