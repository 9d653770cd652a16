/*
 * Reads the owner's imagePath at tap time, so a path set after the listener was attached is still
 * used.
 */
package com.ixlelor.artgoer.business.comment;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * A tap on the work's thumbnail shows the picture large.
 */
class WorksImageClickListener implements View.OnClickListener {

	final WriteCommentFragment	owner;

	WorksImageClickListener(WriteCommentFragment writeCommentFragment){
		owner = writeCommentFragment;
	}

	@Override
	public void onClick(View v) {
		// With no image path, a tap does nothing.
		if (owner.imagePath != null) {
			ActivityNavigator.openSingleBigImage(owner.activity, owner.imagePath);
		}
	}
}
