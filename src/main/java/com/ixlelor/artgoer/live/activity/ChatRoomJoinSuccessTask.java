/*
 * Finishes a successful room join on the UI thread: it fetches the room object for the activity's
 * roomId, loads history, sets the adapter and refreshes, then announces the member.
 */
package com.ixlelor.artgoer.live.activity;

import com.easemob.chat.EMChatManager;
import com.ixlelor.artgoer.core.util.Logger;

class ChatRoomJoinSuccessTask implements Runnable {
    final ChatRoomJoinCallback callback;

    ChatRoomJoinSuccessTask(ChatRoomJoinCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Logger.verbose("加入直播间成功:");
        callback.activity.chatRoom = EMChatManager.getInstance().getChatRoom(
                callback.activity.roomId);
        callback.activity.loadHistoryMessages();
        callback.activity.setAdapterAndRefresh();
        callback.activity.notifyMemberJoin();
        // customPushType is sent only when joined is false, the opposite case from the one in
        // which ChatRoomJoinFailTask closes the screen.
        if (!callback.activity.joined) {
            callback.activity.sendPushMessage(callback.activity.customPushType);
        }
    }
}
