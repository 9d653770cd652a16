/*
 * Bridges the dialog's item callback to ReplyActionMenu and passes on only the index.
 */
package com.ixlelor.artgoer.business.comment;

import android.content.DialogInterface;

/**
 * Hands the picked item of a reply's menu back to the menu.
 */
class ReplyActionClickListener implements DialogInterface.OnClickListener {

	final ReplyActionMenu	owner;

	ReplyActionClickListener(ReplyActionMenu replyActionMenu){
		owner = replyActionMenu;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the index into the menu's items array, so 0 is the first label.
		owner.onItemPicked(which);
	}
}
