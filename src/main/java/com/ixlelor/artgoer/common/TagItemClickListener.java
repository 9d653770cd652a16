/*
 * Holds the index the tag had when reloadTags built it and passes on the layout, the clicked view
 * and that index; nothing happens without a listener.
 */
package com.ixlelor.artgoer.common;

import android.view.View;

/**
 * A tag of a FlowTagLayout was clicked: tells the layout's listener its position.
 */
class TagItemClickListener implements View.OnClickListener {
	final FlowTagLayout layout;
	final int position;

	TagItemClickListener(FlowTagLayout layout, int position) {
		this.layout = layout;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (layout.tagClickListener != null) {
			layout.tagClickListener.onTagClick(layout, v, position);
		}
	}
}
