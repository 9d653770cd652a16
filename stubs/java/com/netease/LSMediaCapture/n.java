/*
 * Stand-in for the NetEase live streaming SDK's log sink (obfuscated com.netease.LSMediaCapture.n), which
 * can't be had here. The app's CameraSurfaceView writes to it as b(level, message, kind).
 */
package com.netease.LSMediaCapture;

public interface n {

    void b(int level, String message, String kind);
}
