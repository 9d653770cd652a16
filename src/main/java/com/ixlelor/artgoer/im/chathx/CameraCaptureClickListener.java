/*
 * Starts the system camera to take a photo for the chat, storing the target file on the activity
 * so its result handling can find the picture afterwards.
 */
package com.ixlelor.artgoer.im.chathx;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.easemob.util.PathUtil;

import java.io.File;

class CameraCaptureClickListener implements View.OnClickListener {

    CameraCaptureClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    final ChatActivity activity;

    @Override
    public void onClick(View v) {
        try {
            // The camera only starts when external storage is mounted; otherwise the click does
            // nothing.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // The file name joins the chat user name and the current time in milliseconds, so
                // each capture gets a new file under the image path.
                activity.cameraFile = new File(PathUtil.getInstance().getImagePath(), activity.chatUserName
                        + System.currentTimeMillis() + ".jpg");
                activity.cameraFile.getParentFile()
                        .mkdirs();
                // Request code 18 is what the activity's onActivityResult receives back, and
                // cameraFile must still be set at that point.
                activity.startActivityForResult(
                        new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                                MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.cameraFile)),
                        18);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
