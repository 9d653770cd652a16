/*
 * Saves the edited description when the confirm button is tapped, by delegating to
 * EditDescActivity.saveDesc.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

/**
 * 保存修改操作监听器
 *
 */
class EditDescConfirmListener implements View.OnClickListener {

	final EditDescActivity activity;
	EditDescConfirmListener(EditDescActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.saveDesc();
	}
}
