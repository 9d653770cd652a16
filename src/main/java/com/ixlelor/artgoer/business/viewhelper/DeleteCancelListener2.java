/*
 * Negative-button handler of the order dialog: dismisses the dialog stored on the OrderListView
 * without sending any request.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.DialogInterface;

class DeleteCancelListener2 implements DialogInterface.OnClickListener {
	final DeleteOrderClickListener owner;
	DeleteCancelListener2(DeleteOrderClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.deleteDialog.dismiss();
	}
}
