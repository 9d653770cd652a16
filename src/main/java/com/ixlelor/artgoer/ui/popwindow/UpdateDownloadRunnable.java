/*
 * Streams the HTTP response into the dialog's APK file in 8 KB chunks on a background thread and
 * stops early once the dialog's cancelled flag turns true.
 */
package com.ixlelor.artgoer.ui.popwindow;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the dialog's address into its APK file, telling its handler the progress (1), the end
 * of a finished download (2, install) and the end of downloading either way (0). A cancelled or
 * failed download leaves no file behind.
 */
class UpdateDownloadRunnable implements Runnable {
	final UpdateDialog dialog;

	UpdateDownloadRunnable(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		// Stays false on a non-200 reply, an exception or a cancel, so all of those reach the
		// delete below.
		boolean finished = false;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(dialog.downloadUrl).openConnection();
			connection.setConnectTimeout(11000);
			connection.setReadTimeout(11000);
			int length = connection.getContentLength();
			if (connection.getResponseCode() == 200) {
				InputStream in = connection.getInputStream();
				OutputStream out = new FileOutputStream(dialog.apkFile);
				try {
					byte[] buffer = new byte[8192];
					long count = 0;
					int lastProgress = -1;
					for (int n; !dialog.cancelled && (n = in.read(buffer)) > 0; ) {
						out.write(buffer, 0, n);
						count += n;
						// A message goes only when the whole percent changes and the length is
						// known: with length 1,000,000, after 8192 bytes the percent is 0 and
						// after 16384 it is 1. An unknown length of -1 sends no progress at all.
						if (length > 0 && (int) (count * 100 / length) != lastProgress) {
							lastProgress = (int) (count * 100 / length);
							dialog.progress = lastProgress;
							dialog.handler.sendEmptyMessage(1);
						}
					}
					// Checked after the loop, so a cancel that arrives after the last read still
					// counts as not finished.
					finished = !dialog.cancelled;
				} finally {
					out.close();
					in.close();
				}
			}
			connection.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (finished) {
			dialog.handler.sendEmptyMessage(2);
		} else {
			dialog.apkFile.delete();
		}
		// Sent on every path, and after message 2 when the download finished.
		dialog.handler.sendEmptyMessage(0);
	}
}
