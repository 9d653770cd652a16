/*
 * Shows a confirmation dialog before cancelling the bound order.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.ui.popwindow.DeleteAddressDialog;

class DeleteOrderClickListener implements View.OnClickListener {
	final OrderListView owner;
	DeleteOrderClickListener(OrderListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The dialog is built once and kept on the OrderListView; its button handlers read
		// orderModel when clicked, so the reused dialog acts on whichever order is bound at that
		// moment.
		if (owner.deleteDialog == null) {
			DeleteAddressDialog.Builder builder = new DeleteAddressDialog.Builder(owner.context);
			builder.setMessage("要删除此订单？");
			builder.setPositiveButton("确定", new DeleteConfirmListener2(this));
			builder.setNegativeButton("取消", new DeleteCancelListener2(this));
			owner.deleteDialog = builder.create();
			owner.deleteDialog.show();
		} else {
			owner.deleteDialog.show();
		}
	}
}
