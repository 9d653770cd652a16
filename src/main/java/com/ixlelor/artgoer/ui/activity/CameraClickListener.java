/*
 * Starts the system camera to capture a photo into a file named from the current time, but only
 * when external storage is mounted; otherwise the click does nothing.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
	
	CameraClickListener(HuoDongActivity activity) {
		this.activity = activity;
	}
	
	final HuoDongActivity activity;

	@Override
	public void onClick(View v) {
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡
			// The name is kept on the activity for use after the capture returns. For example, a
			// time of 12345 ms gives 12345.jpg.
			activity.photoFileName = System.currentTimeMillis() + ".jpg";
			Uri uri = Uri.parse("file:///sdcard/artgoer/" + activity.photoFileName);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			// The request code 10016 marks this capture's result when it comes back to the
			// activity.
			activity.startActivityForResult(intent, 10016);
		}
	}
}
