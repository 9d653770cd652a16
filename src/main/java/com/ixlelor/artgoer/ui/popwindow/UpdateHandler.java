/*
 * Handler that applies update-download messages to UpdateDialog on the thread whose Looper it was
 * created on.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
	final UpdateDialog dialog;

	UpdateHandler(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		// 0 clears the downloading flag, and 1 copies dialog.progress to the bar and its percent
		// text. 2 closes any showing progress dialog, then installs. Other codes are ignored.
		switch (msg.what) {
		case 0: {
			dialog.downloading = false;
			break;
		}
		case 1: {
			dialog.progressBar.setProgress(dialog.progress);
			dialog.progressText.setText(dialog.progress + "%");
			break;
		}
		case 2: {
			if (dialog.progressDialog != null && dialog.progressDialog.isShowing()) {
				dialog.progressDialog.dismiss();
			}
			dialog.install();
			break;
		}
		default:
			break;
		}
	}
	
}
