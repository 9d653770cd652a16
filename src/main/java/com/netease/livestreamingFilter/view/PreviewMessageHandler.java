/*
 * Hands each message to the b target given at construction, on the thread of the looper it was
 * built with; CameraSurfaceView builds it on its camera handler thread.
 */
package com.netease.livestreamingFilter.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.netease.livestreamingFilter.a.b;

/**
 * Forwards the messages handled on its looper to the target.
 */
public class PreviewMessageHandler extends Handler {
    /**
     * These two codes select the branch taken in CameraSurfaceView.a(Message); any other code is
     * ignored there.
     */
    public static final int MSG_FRAME_AVAILABLE = 1001;
    public static final int MSG_PREVIEW_FRAME = 1002;

    private b target;


    public PreviewMessageHandler(Looper looper, b view) {
        super(looper);
        this.target = view;
    }

    @Override
    public void handleMessage(Message inputMessage) {

        target.a(inputMessage);
    }
}
