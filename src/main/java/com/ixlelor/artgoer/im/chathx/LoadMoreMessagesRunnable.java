/*
 * Pages older chat messages from the local database into the ChatActivity list, 20 at a time, and
 * then stops the refresh spinner.
 */
package com.ixlelor.artgoer.im.chathx;

import com.easemob.chat.EMMessage;

import java.util.List;

class LoadMoreMessagesRunnable implements Runnable{

    LoadMoreMessagesRunnable(ChatRefreshListener l){
        this.refreshListener = l;
    }

    final ChatRefreshListener refreshListener;

    @Override
    public void run() {
        // Messages are loaded only when the list is scrolled to the top, no load is marked in
        // progress and more messages remain.
        if (refreshListener.activity.messageList.getFirstVisiblePosition() == 0 && !refreshListener.activity.isLoading && refreshListener.activity.hasMoreMessages) {
            List<EMMessage> messages;
            // The adapter's first item is the oldest message shown and serves as the anchor; a
            // database error stops the spinner and abandons this load.
            try {
                // 从db获取更多messages
                messages = refreshListener.activity.conversation.loadMoreMsgFromDB(refreshListener.activity.adapter.getItem(0).getMsgId(), 20);
            } catch (Exception e1) {
                refreshListener.activity.refreshLayout.setRefreshing(false);
                return;
            }
            if (messages.size() > 0) {
                refreshListener.activity.adapter.notifyDataSetChanged();
                refreshListener.activity.adapter.notifyMoreLoaded(messages.size());

                // A short page, such as 13 of 20, means nothing older is left, so later pulls skip
                // loading.
                if (messages.size() != 20) {
                    refreshListener.activity.hasMoreMessages = false;
                }
            } else {
                refreshListener.activity.hasMoreMessages = false;
            }
            refreshListener.activity.isLoading = false;

        }
        refreshListener.activity.refreshLayout.setRefreshing(false);
    }
}
