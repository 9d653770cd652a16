/*
 * Builds a LoadingDialog with the LoadingDialog style and the loading_dialog layout. The Builder
 * inflates the layout, optionally replaces its text and returns a dialog that is not yet shown.
 */
package com.ixlelor.artgoer.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixlelor.artgoer.R;

/**
 * 加载中对话框：转圈和一行提示
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public LoadingDialog create() {
			return create(null);
		}

		/** message 为空时显示默认提示 */
		public LoadingDialog create(String message) {
			LoadingDialog dialog = new LoadingDialog(context, R.style.LoadingDialog);
			View layout = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
			// Null keeps whatever text the layout itself sets.
			if (message != null) {
				((TextView) layout.findViewById(R.id.loading_dialog_text)).setText(message);
			}
			dialog.setContentView(layout);
			// Back cancels the dialog, but a touch outside it does not.
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}
	}
}
