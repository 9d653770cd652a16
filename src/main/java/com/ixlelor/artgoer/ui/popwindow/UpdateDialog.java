/*
 * Shared between the main thread and the download thread: downloadFrom stores the address,
 * startDownload shows a progress dialog and starts UpdateDownloadRunnable on a new thread, and
 * UpdateHandler receives that thread's messages. The runnable reads downloadUrl, apkFile and
 * cancelled, and writes progress, so downloadFrom must be called before startDownload.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;

import java.io.File;

/**
 * 版本更新: downloads the new APK from the given address with a progress dialog (cancel stops the
 * download), then hands the file to the installer. UpdateHandler shows the progress on the main
 * thread; UpdateDownloadRunnable does the download.
 */
public class UpdateDialog {

	final Activity activity;
	final UpdateHandler handler = new UpdateHandler(this);
	Dialog progressDialog;
	ProgressBar progressBar;
	TextView progressText;
	/** 0-100 */
	int progress;
	/**
	 * Volatile because the main thread sets it and the download thread polls it between reads.
	 */
	volatile boolean cancelled;
	boolean downloading;
	String downloadUrl;
	final File apkFile;

	public UpdateDialog(Activity activity) {
		this.activity = activity;
		// External cache is used when present, the internal cache otherwise; the fixed file name
		// means each download overwrites the last one.
		File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
		apkFile = new File(dir, "artgoer_update.apk");
	}

	public void downloadFrom(String url) {
		downloadUrl = url;
	}

	/** Shows the progress dialog and starts downloading; a download already running is left alone. */
	public void startDownload() {
		if (downloading) {
			return;
		}
		View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_update_progress, null);
		progressBar = (ProgressBar) layout.findViewById(R.id.update_progress);
		progressText = (TextView) layout.findViewById(R.id.update_progress_text);
		Button cancelButton = (Button) layout.findViewById(R.id.update_cancel);
		cancelButton.setOnClickListener(new UpdateDismissListener(this));
		progressDialog = new Dialog(activity, R.style.Dialog);
		progressDialog.setContentView(layout);
		// Back cannot close the dialog while the thread runs; only the cancel button ends it
		// early.
		progressDialog.setCancelable(false);
		progressDialog.show();
		// Reset before the thread starts, so a cancel from an earlier download does not stop this
		// one at once.
		cancelled = false;
		downloading = true;
		progress = 0;
		new Thread(new UpdateDownloadRunnable(this)).start();
	}

	/** Opens the downloaded APK in the package installer. */
	void install() {
		// A missing file, such as one deleted after a failed download, opens nothing.
		if (!apkFile.exists()) {
			return;
		}
		Logger.info("安装更新:" + apkFile);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
