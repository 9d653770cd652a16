/*
 * Holds the position of the row it was set on; a tap stores it as the adapter's selection and
 * redraws every row, which unselects the row chosen before.
 */
package com.ixlelor.artgoer.adapter;

import android.view.View;

/**
 * In an editable comment list, a tap on a row makes it the selected one.
 */
class CommentSelectClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final int position;

	CommentSelectClickListener(CommentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.setSelectedPosition(position);
		adapter.notifyDataSetChanged();
	}
}
