/*
 * Starts the system camera with an output file on external storage. It makes the artgoer folder if
 * needed, names the photo after the current time in milliseconds and stores that name on the
 * activity before launching, so the result handler can rebuild the path.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * "拍照" in the chooser: the camera writes to a timestamped file in the artgoer folder on external
 * storage; onActivityResult finds it under request code 10015 by currentPhotoName.
 */
class CameraChooseListener implements View.OnClickListener {

	CameraChooseListener(PublishWorksActivity activity) {
		this.activity = activity;
	}

	final PublishWorksActivity activity;

	@Override
	public void onClick(View v) {
		// Without mounted external storage the click does nothing.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File dir = new File(Environment.getExternalStorageDirectory() + "/" + "artgoer");
			if (!dir.exists()) {
				dir.mkdir();
			}
			// The name is stored on the activity before the camera starts, because the result only
			// reports success and the file must be found again by this name.
			activity.currentPhotoName = System.currentTimeMillis() + ".jpg";
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, activity.currentPhotoName)));
			activity.startActivityForResult(intent, 10015);
		}
	}
}
