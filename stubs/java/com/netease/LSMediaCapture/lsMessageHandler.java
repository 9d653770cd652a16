/*
 * Stand-in for the NetEase live streaming SDK's status callback (com.netease.LSMediaCapture.lsMessageHandler),
 * which can't be had here. lsMediaCapture calls it on the main thread with a status code.
 */
package com.netease.LSMediaCapture;

public interface lsMessageHandler {

    void handleMessage(int what, Object obj);
}
