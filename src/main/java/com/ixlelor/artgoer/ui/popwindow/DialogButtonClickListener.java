package com.ixlelor.artgoer.ui.popwindow;

import android.content.DialogInterface;
import android.view.View;

/**
 * A button of {@link DeleteAddressDialog}: hands the tap to the dialog listener with the button's
 * code; without a listener the tap dismisses the dialog.
 */
class DialogButtonClickListener implements View.OnClickListener {
	final DeleteAddressDialog dialog;
	final DialogInterface.OnClickListener listener;
	final int which;

	DialogButtonClickListener(DeleteAddressDialog dialog, DialogInterface.OnClickListener listener, int which) {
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
