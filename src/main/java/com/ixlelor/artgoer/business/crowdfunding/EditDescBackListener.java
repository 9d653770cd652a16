/*
 * Closes the description editor on back without calling saveDesc, since saving happens only
 * through EditDescConfirmListener.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

/**
 * 返回操作监听器
 *
 */
class EditDescBackListener implements View.OnClickListener {

	final EditDescActivity activity;
	EditDescBackListener(EditDescActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
