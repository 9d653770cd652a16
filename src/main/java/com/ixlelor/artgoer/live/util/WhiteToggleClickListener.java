/*
 * Toggles the white image state. The flip happens only when a listener is set; then the icon is
 * swapped and the new state is reported.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

import com.ixlelor.artgoer.R;

class WhiteToggleClickListener implements View.OnClickListener {

	final LivePlayControl owner;

	WhiteToggleClickListener(LivePlayControl owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			// Example: whiteClosed starts false, so the first tap sets it true, shows
			// image_white_close and calls onWhiteToggled(true); the second tap reverses all of
			// this.
			owner.whiteClosed = !owner.whiteClosed;

			if (owner.whiteClosed) {
				owner.whiteImage.setImageResource(R.drawable.image_white_close);
			} else {
				owner.whiteImage.setImageResource(R.drawable.image_white_open);
			}

			owner.listener.onWhiteToggled(owner.whiteClosed);
		}
	}
}
