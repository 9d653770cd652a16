/*
 * Redraws a sent message's state: it hides the progress text for video messages, shows a
 * send-failure toast when the status is FAIL, then asks ChatAdapter to refresh every row. It
 * touches views and shows a toast, so it has to run on the UI thread.
 */
package com.ixlelor.artgoer.im.chathx;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Status;
import com.easemob.chat.EMMessage.Type;
import com.ixlelor.artgoer.R;

class SendStatusRunnable implements Runnable{
	final ChatAdapter owner;
	final EMMessage message;
	final MessageViewHolder holder;
	
	SendStatusRunnable(ChatAdapter owner, EMMessage message, MessageViewHolder holder){
		this.owner = owner;
		this.message = message;
		this.holder = holder;
	}

	@Override
	public void run() {
		if (message.getType() == Type.VIDEO) {
			holder.progressText.setVisibility(View.GONE);
		}
		if (message.status == Status.FAIL) {
			// The toast shows only when the message status is FAIL.
			Toast.makeText(owner.activity, owner.activity.getString(R.string.send_fail)+ owner.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
		}
		// The refresh runs whatever the status, so successful sends redraw too.
		owner.notifyDataSetChanged();
	}
}
