/*
 * The confirm button of the support delete dialog sends the delete request, then closes the
 * dialog.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final DeleteButtonClickListener parent;

	ConfirmDeleteListener(DeleteButtonClickListener _parent) {
		this.parent = _parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The id is read from helper.support when the click happens, so the support bound most
		// recently is the one deleted.
		this.parent.helper.deleteSupport(this.parent.helper.support.id);
		this.parent.helper.deleteDialog.dismiss();
	}
}
