/*
 * On a click, shows a confirmation dialog before a crowdfunding support is deleted.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.ui.popwindow.DeleteAddressDialog;

class DeleteButtonClickListener implements View.OnClickListener {

	final CrowdfundingSupportViewHelper helper;

	DeleteButtonClickListener(CrowdfundingSupportViewHelper _helper) {
		this.helper = _helper;
	}

	@Override
	public void onClick(View v) {
		// The dialog is built once and cached on the helper. Later clicks reuse it, and its
		// ConfirmDeleteListener still reads helper.support when the click happens.
		if (helper.deleteDialog == null) {
			DeleteAddressDialog.Builder dialogBuilder = new DeleteAddressDialog.Builder(
					helper.context);
			dialogBuilder.setMessage("要删除此回报？");
			dialogBuilder.setPositiveButton("确定", new ConfirmDeleteListener(this));
			dialogBuilder.setNegativeButton("取消", new CancelDeleteListener(this));
			helper.deleteDialog = dialogBuilder.create();
			helper.deleteDialog.show();
		} else {
			helper.deleteDialog.show();
		}
	}

}
