/*
 * Click handler for the title bar's back button that closes the activity hosting the given
 * WorkCommentFragment.
 */
package com.ixlelor.artgoer.business.comment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final WorkCommentFragment	owner;

	BackClickListener(WorkCommentFragment workCommentFragment){
		owner = workCommentFragment;
	}

	@Override
	public void onClick(View v) {
		owner.activity.finish();
	}
}
