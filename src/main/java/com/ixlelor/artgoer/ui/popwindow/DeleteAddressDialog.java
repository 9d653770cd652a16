/*
 * Builds its whole layout in code, a centred message above a row of two buttons, instead of
 * inflating one. Builder only collects the texts and listeners. create makes a fresh dialog, sets
 * the message and binds each button, hiding any button whose text was never given.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DialogButtonListener;

/**
 * Confirmation dialog: a message with a positive and an optional negative button, built through
 * {@link Builder}. A button hands the tap to its listener, which decides whether to dismiss.
 */
public class DeleteAddressDialog extends Dialog {

	TextView messageView;
	Button positiveButton;
	Button negativeButton;

	DeleteAddressDialog(Context context) {
		super(context, R.style.dialog);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xFFFFFFFF);
		// 16 dp in pixels: at density 2.0 the padding is 32 px on every side, truncated by the int
		// cast.
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		root.setPadding(pad, pad, pad, pad);
		messageView = new TextView(context);
		messageView.setGravity(Gravity.CENTER);
		messageView.setTextColor(0xFF333333);
		root.addView(messageView);
		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		negativeButton = new Button(context);
		positiveButton = new Button(context);
		// Width 0 with weight 1 on both gives each button half the row; negative is added first,
		// so it sits on the left.
		buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		root.addView(buttons);
		setContentView(root);
	}

	void bindButton(Button button, String text, final DialogInterface.OnClickListener listener, final int which) {
		// A null text means the button was not asked for, so it is hidden and gets no listener.
		if (text == null) {
			button.setVisibility(View.GONE);
			return;
		}
		button.setVisibility(View.VISIBLE);
		button.setText(text);
		// The dialog, the listener and the which code go together into DialogButtonListener, so
		// one class serves both buttons.
		button.setOnClickListener(new DialogButtonListener(this, listener, which));
	}

	/**
	 * Setters return the builder for chaining; calling one twice keeps the last text and listener.
	 */
	public static class Builder {
		final Context context;
		String message;
		String positiveText;
		String negativeText;
		DialogInterface.OnClickListener positiveListener;
		DialogInterface.OnClickListener negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		/**
		 * Each call makes a new dialog; a builder given no button texts yields a dialog with both
		 * buttons hidden.
		 */
		public DeleteAddressDialog create() {
			DeleteAddressDialog dialog = new DeleteAddressDialog(context);
			// A null message is passed as is, and TextView shows null as empty text.
			dialog.messageView.setText(message);
			dialog.bindButton(dialog.positiveButton, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
			dialog.bindButton(dialog.negativeButton, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
			return dialog;
		}
	}
}
