/*
 * Share result callback for the human page fragment; it takes no action on success or on failure.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.ixlelor.frame.util.ShareActionListener;

class RefreshCallback implements ShareActionListener {
    final HumanPageFragment owner;

	RefreshCallback(HumanPageFragment owner) {
        this.owner = owner;
	}

	@Override
	public void onShareFailure() {

	}

	@Override
	public void onShareSuccess() {

	}

}
