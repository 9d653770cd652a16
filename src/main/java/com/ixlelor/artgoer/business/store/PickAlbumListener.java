/*
 * Launches the camera for a return picture: with external storage mounted, it creates an empty
 * file in the artgoer folder, records its name and path on the activity, and starts image capture
 * writing to it under request code 10015. Exceptions are printed and swallowed.
 */
package com.ixlelor.artgoer.business.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

class PickAlbumListener implements View.OnClickListener {
  final ReasonReturnActivity activity;

  PickAlbumListener(final ReasonReturnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    try {
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        File fileDir = new File(Environment.getExternalStorageDirectory() + "/artgoer");

        if (!fileDir.exists()) {
          fileDir.mkdir();
        }

        // The name is the current time in milliseconds plus .jpg, so each capture gets a new file.
        activity.pendingImagePath = System.currentTimeMillis() + ".jpg";
        activity.capturePath = fileDir.getAbsolutePath() + "/" + activity.pendingImagePath;
        File captureFile = new File(activity.capturePath);
        if (fileDir.exists() && (!captureFile.exists())) {
          captureFile.createNewFile();
        }

        Uri captureUri = Uri.fromFile(captureFile);
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        activity.startActivityForResult(mIntent, 10015);

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
