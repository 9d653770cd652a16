/*
 * Click listener that closes the answer screen it was built for by finishing that activity.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class AnswerCloseListener implements View.OnClickListener {
	final AnswerActivity activity;

	AnswerCloseListener(AnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
