/*
 * Share result listener passed to the share dialog; both the success and the failure callbacks are
 * empty, so share results are ignored.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.ixlelor.frame.util.ShareActionListener;

class SharePopupCallback implements ShareActionListener {

	final CrowdfundingActionHolder owner;

	SharePopupCallback(CrowdfundingActionHolder owner) {

		this.owner = owner;
	}

	@Override
	public void onShareSuccess() {
	}

	@Override
	public void onShareFailure() {
	}
}
