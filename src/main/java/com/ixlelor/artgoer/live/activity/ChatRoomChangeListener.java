/*
 * Reacts to chat room events from the Easemob SDK for one RoomImListActivity. A destroyed room is
 * handed to the UI thread as a ChatRoomDestroyTask, joins and exits are only logged, and a kick of
 * the current user from this activity's room leaves that room and closes the screen.
 */
package com.ixlelor.artgoer.live.activity;

import com.easemob.EMChatRoomChangeListener;
import com.easemob.chat.EMChatManager;
import com.ixlelor.artgoer.core.util.Logger;

class ChatRoomChangeListener implements EMChatRoomChangeListener {
    final RoomImListActivity activity;

    ChatRoomChangeListener(RoomImListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChatRoomDestroyed(final String roomId, String roomName) {
        // The room id is compared later, inside the task on the UI thread, not here.
        activity.runOnUiThread(new ChatRoomDestroyTask(this, roomId));
    }

    @Override
    public void onMemberExited(String roomId, String roomName,
                               String participant) {
        Logger.verbose("退出房间：" + participant);
    }

    @Override
    public void onMemberJoined(String roomId, String participant) {
        Logger.verbose("加入房间：" + participant);
    }

    @Override
    public void onMemberKicked(String roomId, String roomName,
                               String kicked) {
        if (roomId.equals(activity.roomId)) {
            if (EMChatManager.getInstance().getCurrentUser().equals(kicked)) {
                EMChatManager.getInstance().leaveChatRoom(activity.roomId);
                activity.finish();
            }
        }
    }
}
