/*
 * Forwards each tap to trySubmit, which leaves any checks and the request itself to the write
 * fragment.
 */
package com.ixlelor.artgoer.business.comment;

import android.view.View;

/**
 * The title bar's "发言" button of the write screen.
 */
class SendClickListener implements View.OnClickListener {

	final WriteCommentFragment	owner;

	SendClickListener(WriteCommentFragment writeCommentFragment){
		owner = writeCommentFragment;
	}

	@Override
	public void onClick(View v) {
		owner.trySubmit();
	}
}
