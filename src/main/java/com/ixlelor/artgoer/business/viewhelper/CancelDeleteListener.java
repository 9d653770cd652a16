package com.ixlelor.artgoer.business.viewhelper;

import android.content.DialogInterface;

/**
 * Closes the dialog and leaves the tier unchanged.
 */
class CancelDeleteListener implements DialogInterface.OnClickListener {

	final DeleteButtonClickListener parent;

	CancelDeleteListener(DeleteButtonClickListener _parent) {
		this.parent = _parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.parent.helper.deleteDialog.dismiss();
	}

}
