package com.ixlelor.artgoer.common;

import android.content.DialogInterface;
import android.view.View;

/**
 * A button of ArtCustomDialog: hands the click to the builder's listener, or closes the dialog
 * when there is none.
 */
class DialogButtonListener implements View.OnClickListener {
	final ArtCustomDialog dialog;
	final DialogInterface.OnClickListener listener;
	final int which;

	DialogButtonListener(ArtCustomDialog dialog, DialogInterface.OnClickListener listener, int which) {
		this.dialog = dialog;
		this.listener = listener;
		this.which = which;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(dialog, which);
		} else {
			dialog.dismiss();
		}
	}
}
