/*
 * Reads the owner's edit box on each tap and forwards the text to submitText.
 */
package com.ixlelor.artgoer.business.comment;

import android.view.View;

/**
 * The reply bar's send button: hands the typed text on unless it is blank.
 */
class CommentSendClickListener implements View.OnClickListener {

	final CommentFm	owner;

	CommentSendClickListener(CommentFm commentFm){
		owner = commentFm;
	}

	@Override
	public void onClick(View v) {
		String text = owner.editText.getText().toString();
		// Blank or whitespace-only text sends nothing, and accepted text is passed on untrimmed.
		if (text.trim().length() > 0) {
			owner.submitText(text);
		}
	}
}
