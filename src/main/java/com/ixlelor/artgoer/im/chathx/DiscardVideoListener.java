/*
 * Dialog handler that deletes the recorded video file, if one was written, and then closes
 * RecorderVideoActivity.
 */
package com.ixlelor.artgoer.im.chathx;

import android.content.DialogInterface;

import java.io.File;

class DiscardVideoListener implements DialogInterface.OnClickListener {

    DiscardVideoListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    final RecorderVideoActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 删除录制的视频
        if (activity.videoPath != null) {
            // The path is null-checked and the file's existence tested before deleting; the
            // activity finishes in every case.
            File file = new File(activity.videoPath);
            if (file.exists()) {
                file.delete();
            }
        }
        activity.finish();
    }

}
