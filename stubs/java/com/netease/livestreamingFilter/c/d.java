/*
 * Stand-in for the NetEase camera filter SDK's capture controller (obfuscated com.netease.livestreamingFilter.c.d),
 * which can't be had here: one controller, bound with a(view) to the camera view and fetched with a(). It
 * keeps the camera, logger, snapshot sink and snapshot interval that the app's CameraSurfaceView hands it.
 */
package com.netease.livestreamingFilter.c;

import com.netease.LSMediaCapture.n;
import com.netease.LSMediaCapture.o;
import com.netease.livestreamingFilter.view.CameraSurfaceView;

public class d {

    private static d instance;

    private CameraSurfaceView view;
    private int cameraId;
    private String cameraName;
    private n logger;
    private o snapshotSink;
    private int timeInterval;

    private d() {
    }

    public static synchronized void a(CameraSurfaceView view) {
        if (instance == null) {
            instance = new d();
        }
        instance.view = view;
    }

    public static synchronized d a() {
        return instance;
    }

    public void a(int cameraId, String cameraName) {
        this.cameraId = cameraId;
        this.cameraName = cameraName;
    }

    public void a(n logger) {
        this.logger = logger;
    }

    public void a(o snapshotSink) {
        this.snapshotSink = snapshotSink;
    }

    /** Seconds between snapshots. */
    public void d(int timeInterval) {
        this.timeInterval = timeInterval;
    }
}
