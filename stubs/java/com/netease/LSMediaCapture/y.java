/*
 * Stand-in for the NetEase live streaming SDK's camera holder (obfuscated com.netease.LSMediaCapture.y),
 * which can't be had here: the members that the app's CameraSurfaceView calls. a(texture) points the
 * camera preview at a texture, u()/v() give the frame width/height, b(width, height, rotation, fps)
 * starts the preview, x() gives the open android.hardware.Camera.
 */
package com.netease.LSMediaCapture;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

public interface y {

    void a(SurfaceTexture texture);

    int u();

    int v();

    void b(int width, int height, int rotation, int fps);

    Camera x();
}
