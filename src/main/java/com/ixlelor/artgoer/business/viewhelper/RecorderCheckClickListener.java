/*
 * When the check image is tapped, reports the owner's current position to its selection listener;
 * with no listener set, the tap is ignored.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class RecorderCheckClickListener implements View.OnClickListener {
	final RecorderSpeckViewHolder owner;

	RecorderCheckClickListener(RecorderSpeckViewHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null)
			owner.listener.onPositionSelected(owner.position);
	}
}
