/*
 * Stand-in for the NetEase camera filter SDK's preview message target (obfuscated
 * com.netease.livestreamingFilter.a.b), which can't be had here. The app's CameraSurfaceView implements
 * it and its PreviewMessageHandler forwards every message to it.
 */
package com.netease.livestreamingFilter.a;

import android.os.Message;

public interface b {

    void a(Message message);
}
