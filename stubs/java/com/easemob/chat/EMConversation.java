/*
 * Stand-in for the Easemob chat SDK 2.x (com.easemob), a chat service that can't be had here:
 * only the members that the app calls. A conversation with one user or one chat room, kept in
 * memory: it holds the messages that were put into it, oldest first.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String userName;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();

    public EMConversation(String userName) {
        this.userName = userName;
    }

    /** The other user's name, or the room id of a chat room conversation. */
    public String getUserName() {
        return userName;
    }

    /** Adds a message once; a message that is already here is not added again. */
    public synchronized void addMessage(EMMessage message) {
        for (EMMessage m : messages) {
            if (m.getMsgId().equals(message.getMsgId())) {
                return;
            }
        }
        messages.add(message);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return messages;
    }

    /** The messages held in memory. */
    public synchronized int getMsgCount() {
        return messages.size();
    }

    /** All messages of the conversation; all of them are held in memory here. */
    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The message at that position, which is then read. */
    public EMMessage getMessage(int position) {
        return getMessage(position, true);
    }

    public synchronized EMMessage getMessage(int position, boolean markAsRead) {
        EMMessage message = messages.get(position);
        if (markAsRead) {
            message.unread = false;
        }
        return message;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) {
            m.unread = false;
        }
    }

    public synchronized void removeMessage(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                messages.remove(i);
                return;
            }
        }
    }

    /**
     * Loads the page of messages older than startMsgId that are not in memory yet. Every message
     * is held in memory here, so there are none.
     */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        return Collections.<EMMessage>emptyList();
    }

    public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int pageSize) {
        return loadMoreMsgFromDB(startMsgId, pageSize);
    }
}
