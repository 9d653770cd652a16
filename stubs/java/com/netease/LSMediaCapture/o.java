/*
 * Stand-in for the NetEase live streaming SDK's snapshot sink (obfuscated com.netease.LSMediaCapture.o),
 * which can't be had here. The app's CameraSurfaceView hands it JPEG frames with a(byte[]) and calls
 * ab() once the camera is set up with auto focus on.
 */
package com.netease.LSMediaCapture;

public interface o {

    void ab();

    void a(byte[] jpeg);
}
