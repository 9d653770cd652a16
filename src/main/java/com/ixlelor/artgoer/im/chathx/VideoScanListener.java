/*
 * Adds the recorded video to the media store and returns it: once the scanner connects, the file
 * at videoPath is scanned, and on completion the content URI and recorded length go back as the
 * activity result.
 */
package com.ixlelor.artgoer.im.chathx;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.easemob.util.EMLog;

class VideoScanListener implements MediaScannerConnection.MediaScannerConnectionClient {

    VideoScanListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    final RecorderVideoActivity activity;

    @Override
    public void onMediaScannerConnected() {
        activity.mediaScanner.scanFile(activity.videoPath, "video/*");
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        EMLog.d("RecorderVideoActivity", "scanner completed");
        activity.mediaScanner.disconnect();
        activity.progressDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("uri", uri);
        // The length is derived from recordedTime by getRealLen and returned with the URI under
        // result code 10002.
        intent.putExtra("time", activity.getRealLen(activity.recordedTime));
        activity.setResult(10002, intent);
        activity.finish();
    }

}
