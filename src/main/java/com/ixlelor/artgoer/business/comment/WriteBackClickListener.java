/*
 * Only finishes the activity. Nothing is saved or cleared here.
 */
package com.ixlelor.artgoer.business.comment;

import android.view.View;

/**
 * Leaves the write screen; the typed text stays as the work's draft.
 */
class WriteBackClickListener implements View.OnClickListener {

	final WriteCommentFragment	owner;

	WriteBackClickListener(WriteCommentFragment writeCommentFragment){
		owner = writeCommentFragment;
	}

	@Override
	public void onClick(View v) {
		owner.activity.finish();
	}
}
