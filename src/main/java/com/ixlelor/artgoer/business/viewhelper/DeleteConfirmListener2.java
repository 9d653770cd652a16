/*
 * Positive-button handler of the order dialog: posts the cancel request for the currently bound
 * order, then dismisses the dialog.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.DialogInterface;

class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
	final DeleteOrderClickListener owner;
	DeleteConfirmListener2(DeleteOrderClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.cancelOrder(owner.owner.orderModel.id);
		owner.owner.deleteDialog.dismiss();
	}
}
