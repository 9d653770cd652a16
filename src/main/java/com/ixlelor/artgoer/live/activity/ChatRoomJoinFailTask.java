/*
 * Tells the user that a chat room join failed; when the activity's joined flag is set it also
 * closes the screen, otherwise the user stays on it and only sees a toast.
 */
package com.ixlelor.artgoer.live.activity;

import com.ixlelor.frame.util.ToastUtil;

class ChatRoomJoinFailTask implements Runnable {
    final ChatRoomJoinCallback callback;

    ChatRoomJoinFailTask(ChatRoomJoinCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.joined) {
            ToastUtil.show(callback.activity, "创建直播间失败，退出重新创建");
            callback.activity.finish();
        } else {
            ToastUtil.show(callback.activity, "加入房间失败，请退出重新加入房间");
        }
    }
}
