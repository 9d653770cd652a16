/*
 * Only afterTextChanged acts, so the counter is refreshed once per edit, with the text already in
 * its final state.
 */
package com.ixlelor.artgoer.business.comment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the comment screen's counter and typed length up to date as the text changes.
 */
class CommentTextWatcher implements TextWatcher {

	final CommentFm	owner;

	CommentTextWatcher(CommentFm commentFm){
		owner = commentFm;
	}

	/**
	 * The before and during callbacks stay empty because nothing needs the text while it is
	 * changing.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.refreshCounter();
	}
}
