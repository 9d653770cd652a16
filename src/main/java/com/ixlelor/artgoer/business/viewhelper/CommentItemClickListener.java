/*
 * Forwards a click on one reply line to the owning comment helper's item callback, passing the
 * reply index and the whole comment object.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class CommentItemClickListener implements View.OnClickListener {


	final CommentViewHelper owner;
	final int position;
	final Object item;

	CommentItemClickListener(CommentViewHelper owner, int position, Object item) {

		this.owner = owner;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens until setItemListener has supplied a callback.
		if (owner.itemListener != null) {
			owner.itemListener.onItemClick(v, position, item);
		}
	}
}
