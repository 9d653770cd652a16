/*
 * Receives the result of joining a chat room and moves both outcomes onto the UI thread, as
 * ChatRoomJoinFailTask or ChatRoomJoinSuccessTask, because those tasks touch the activity's fields
 * and views.
 */
package com.ixlelor.artgoer.live.activity;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChatRoom;
import com.ixlelor.artgoer.core.util.Logger;

class ChatRoomJoinCallback implements EMValueCallBack<EMChatRoom> {
    final RoomImListActivity activity;

    ChatRoomJoinCallback(RoomImListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String error) {
        Logger.verbose("加入直播间失败:");
        activity.runOnUiThread(new ChatRoomJoinFailTask(this));
    }

    @Override
    public void onSuccess(EMChatRoom room) {
        activity.runOnUiThread(new ChatRoomJoinSuccessTask(this));
    }
}
