/*
 * Closes the share popup without sharing when its cancel button is tapped.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.view.View;

/**
 * 分享弹窗的取消按钮：关闭弹窗
 */
class ShareCancelClickListener implements View.OnClickListener {

	final ShareDialog dialog;

	ShareCancelClickListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
