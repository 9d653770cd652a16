/*
 * Builds a themed dialog from a layout holding a message and two buttons. The Builder setters only
 * store text and listeners; create inflates the layout, fills it and binds each button through
 * bindButton. So the setters must run before create, and each create call returns a new dialog.
 */
package com.ixlelor.artgoer.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixlelor.artgoer.R;

/**
 * 应用样式的提示对话框：一段提示和确定、取消两个按钮
 */
public class ArtCustomDialog extends Dialog {

	public ArtCustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private final Context context;
		private String message;
		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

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

		public ArtCustomDialog create() {
			ArtCustomDialog dialog = new ArtCustomDialog(context, R.style.Dialog);
			View layout = LayoutInflater.from(context).inflate(R.layout.art_custom_dialog, null);
			((TextView) layout.findViewById(R.id.message)).setText(message);
			bindButton(dialog, (Button) layout.findViewById(R.id.positiveButton), positiveText,
					positiveListener, DialogInterface.BUTTON_POSITIVE);
			bindButton(dialog, (Button) layout.findViewById(R.id.negativeButton), negativeText,
					negativeListener, DialogInterface.BUTTON_NEGATIVE);
			dialog.setContentView(layout);
			return dialog;
		}

		private void bindButton(ArtCustomDialog dialog, Button button, String text,
				DialogInterface.OnClickListener listener, int which) {
			// A button is hidden when its text was never set, even if a listener was given. A
			// button with text but a null listener is shown, and DialogButtonListener makes it
			// close the dialog.
			if (text == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			// which is passed on so that one listener shared by both buttons can tell
			// BUTTON_POSITIVE from BUTTON_NEGATIVE.
			button.setOnClickListener(new DialogButtonListener(dialog, listener, which));
		}
	}
}
