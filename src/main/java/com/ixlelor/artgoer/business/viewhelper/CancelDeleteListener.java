package com.ixlelor.artgoer.business.viewhelper;

import android.content.DialogInterface;
import android.view.View;

/**
 * Closes the delete dialog and sends nothing: as the dialog's negative button (for
 * DeleteButtonClickListener, the tier is left unchanged) or as the "no" button of the comment's
 * delete dialog (for DeleteCommentClickListener, the view stays enabled).
 */
class CancelDeleteListener implements DialogInterface.OnClickListener, View.OnClickListener {

	final DeleteButtonClickListener parent;

	final DeleteCommentClickListener owner;

	CancelDeleteListener(DeleteButtonClickListener _parent) {
		this.parent = _parent;
		this.owner = null;
	}

	CancelDeleteListener(DeleteCommentClickListener owner) {
		super();
		this.parent = null;
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.parent.helper.deleteDialog.dismiss();
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
	}

}
