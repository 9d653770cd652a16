/*
 * Runs list updates for a chat room screen on the handler's thread, chosen by message.what: 0
 * reloads the conversation's messages into the activity's shared list, 1 scrolls to the last row
 * and 2 scrolls to the row given in arg1. Every case reads and writes fields of the owning
 * RoomImListActivity, so callers send messages here rather than touch the list view themselves.
 */
package com.ixlelor.artgoer.live.activity;

import android.os.Handler;
import android.os.Message;

class ChatMessageHandler extends Handler {
    final RoomImListActivity activity;

    ChatMessageHandler(RoomImListActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the list before adding, so repeated refreshes never duplicate rows; once
     * historyLoaded is set it only notifies the adapter, and before that it attaches the adapter
     * to the list view instead.
     */
    private void refreshMessages() {
        try {
            if (activity.conversation != null) {
                activity.messages.clear();
                activity.messages.addAll(activity.conversation.getAllMessages());

                for (int i = 0; i < activity.messages.size(); i++) {
                    activity.conversation.getMessage(i);
                }

                if (activity.historyLoaded) {
                    activity.adapter.notifyDataSetChanged();
                } else if (activity.listView != null) {
                    activity.listView.setAdapter(activity.adapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0: // 刷新
                refreshMessages();
                break;
            case 1: // 滚动到底部
                if (activity.messages.size() > 0) {
                    if (activity.listView != null) {
                        activity.listView.setSelection(activity.messages.size() - 1);
                    }
                }
                break;
            case 2: // 滚动到某个位置
                if (message != null) {
                    int index = message.arg1;
                    // The scroll happens only when arg1 is below the list size; with 5 rows, arg1
                    // 4 selects the last row and arg1 5 is ignored.
                    if (activity.messages.size() > index) {
                        activity.listView.setSelection(index);
                    }
                }
                break;
            default:
                break;
        }
    }
}
