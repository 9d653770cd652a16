/*
 * Starts the system camera so the shot is written to a new timestamp-named JPEG in an app folder
 * on external storage, and launches it for request code 10015. Both the bare file name and the
 * full path are stored on the activity before the launch. Nothing happens when external storage is
 * not mounted, and any exception is only printed.
 */
package com.ixlelor.artgoer.business.found;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class CameraCaptureListener implements View.OnClickListener {

	final SendTopicActivity activity;
	
	CameraCaptureListener(SendTopicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		try {
			if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
				File fileDir = new File(android.os.Environment.getExternalStorageDirectory() + "/artgoer");
				if (!fileDir.exists()) {
					fileDir.mkdir();
				}
				
				// photoPath gets only the file name; takenPhotoPath gets the absolute path that is
				// handed to the camera.
				activity.photoPath = System.currentTimeMillis() + ".jpg";
				activity.takenPhotoPath = fileDir.getAbsolutePath() + "/" + activity.photoPath;
				File file = new File(activity.takenPhotoPath);
				// Creating the empty file first gives Uri.fromFile a concrete target; if mkdir
				// failed, no file is created.
				if (fileDir.exists() && !file.exists()) {
					file.createNewFile();
				}
				
				Uri u = Uri.fromFile(file);
				Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, u);
				activity.startActivityForResult(intent, 10015);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
