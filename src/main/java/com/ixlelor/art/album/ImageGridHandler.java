/*
 * Turns MAX_REACHED messages from GridItemClickListener into a short toast that names
 * activity.maxCount.
 */
package com.ixlelor.art.album;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Tells the user of the picture grid that no more pictures can be ticked.
 */
class ImageGridHandler extends Handler {
    static final int MAX_REACHED = 0;
    final ImageGridActivity activity;

    ImageGridHandler(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored. With maxCount 9 the toast reads 最多选择9张图片.
        if (msg.what == MAX_REACHED) {
            Toast.makeText(activity, "最多选择" + activity.maxCount + "张图片", Toast.LENGTH_SHORT).show();
        }
    }
}
