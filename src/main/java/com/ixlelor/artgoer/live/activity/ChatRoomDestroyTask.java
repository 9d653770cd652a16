/*
 * Runs on the UI thread after a room is destroyed and shows the closed-room dialog only when the
 * destroyed room is the one the activity is in.
 */
package com.ixlelor.artgoer.live.activity;

class ChatRoomDestroyTask implements Runnable {
    final ChatRoomChangeListener listener;
    final String roomId;

    ChatRoomDestroyTask(ChatRoomChangeListener listener, String roomId) {
        this.listener = listener;
        this.roomId = roomId;
    }

    @Override
    public void run() {
        if (roomId.equals(listener.activity.roomId)) {
            listener.activity.showRoomClosedDialog();
        }
    }
}
