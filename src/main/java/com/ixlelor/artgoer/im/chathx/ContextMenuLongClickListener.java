/*
 * On long press, opens ContextMenuActivity for result with request code 3, passing the row
 * position and the text-message type ordinal, whatever the row holds; returning true consumes the
 * event.
 */
package com.ixlelor.artgoer.im.chathx;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;

class ContextMenuLongClickListener implements View.OnLongClickListener{
	
	final ChatAdapter owner;
	final int position;
	
	ContextMenuLongClickListener(ChatAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		owner.activity.startActivityForResult(
				(new Intent(owner.activity, ContextMenuActivity.class).putExtra("position", position).putExtra("type", EMMessage.Type.TXT.ordinal())),
				3);
		return true;
	}
}
