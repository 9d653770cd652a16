/*
 * Stores the dialog, listener and which value at construction and reacts the same way on every
 * click.
 */
package com.ixlelor.artgoer.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * A button of the app's dialogs (ArtCustomDialog, DeleteAddressDialog): hands the click to the
 * builder's listener, or closes the dialog when there is none.
 */
public class DialogButtonListener implements View.OnClickListener {
	final Dialog dialog;
	final DialogInterface.OnClickListener listener;
	final int which;

	public DialogButtonListener(Dialog dialog, DialogInterface.OnClickListener listener, int which) {
		this.dialog = dialog;
		this.listener = listener;
		this.which = which;
	}

	@Override
	public void onClick(View v) {
		// When a listener is given, closing the dialog is left to it: this path does not dismiss.
		if (listener != null) {
			listener.onClick(dialog, which);
		} else {
			dialog.dismiss();
		}
	}
}
