/*
 * Stand-in for the Easemob chat SDK 2.x (com.easemob), a chat service that can't be had here:
 * only the members that the app calls. There is no chat server: each logged-in user's
 * conversations (one per user and one per chat room) are kept in memory and hold what was sent
 * into them; a sent message is in progress at once, then (on the main thread) gets its status,
 * its callback and an EventDeliveryAck to the registered listeners. Chat rooms are joined and
 * left here, with the room listeners told. Files are fetched over HTTP.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMValueCallBack;
import com.easemob.exceptions.EaseMobException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMChatManager {

    static final int ERROR_INVALID_PARAM = 101;
    static final int ERROR_NOT_IN_CHAT_ROOM = 604;
    static final int ERROR_FILE_DOWNLOAD = 401;

    private static EMChatManager instance;

    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    private String currentUser;
    /** Each user's conversations, by user name ("" while no one is logged in). */
    private final Map<String, Hashtable<String, EMConversation>> userConversations =
            new HashMap<String, Hashtable<String, EMConversation>>();
    private final Map<String, EMChatRoom> chatRooms = new Hashtable<String, EMChatRoom>();
    private final Set<String> joinedRooms = new HashSet<String>();
    private final Map<EMEventListener, Set<EMNotifierEvent.Event>> eventListeners =
            new LinkedHashMap<EMEventListener, Set<EMNotifierEvent.Event>>();
    private final List<EMChatRoomChangeListener> roomListeners = new ArrayList<EMChatRoomChangeListener>();

    public static synchronized EMChatManager getInstance() {
        if (instance == null) {
            instance = new EMChatManager();
        }
        return instance;
    }

    /** The logged-in user; null while no one is logged in. */
    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * Logs in to the chat service; no file in the tree calls it yet. Any user name with a password
     * is let in, as there is no server to ask.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.length() == 0 || password == null || password.length() == 0) {
            callback.onError(ERROR_INVALID_PARAM, "user name or password is empty");
            return;
        }
        synchronized (this) {
            currentUser = userName;
        }
        callback.onSuccess();
    }

    /** Logs out: the user leaves the rooms; the conversations stay for the next login. */
    public void logout(EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
            joinedRooms.clear();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    // ---- conversations

    /** Conversations are held in memory only, so they are all loaded already. */
    public void loadAllConversations() {
    }

    /** The logged-in user's conversations, by user name or room id. */
    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        String user = currentUser == null ? "" : currentUser;
        Hashtable<String, EMConversation> conversations = userConversations.get(user);
        if (conversations == null) {
            conversations = new Hashtable<String, EMConversation>();
            userConversations.put(user, conversations);
        }
        return conversations;
    }

    public boolean deleteAllConversation() {
        getAllConversations().clear();
        return true;
    }

    /** The conversation with that user, made empty if there is none yet. */
    public EMConversation getConversation(String userName) {
        Hashtable<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            EMConversation conversation = conversations.get(userName);
            if (conversation == null) {
                conversation = new EMConversation(userName);
                conversations.put(userName, conversation);
            }
            return conversation;
        }
    }

    /** The conversation with that user or chat room (all types share one table of ids). */
    public EMConversation getConversationByType(String id, EMConversation.EMConversationType type) {
        return getConversation(id);
    }

    // ---- messages

    /**
     * Sends a message to its receiver, as the SDK does, in the background: it is INPROGRESS at
     * once, and the outcome comes afterwards on the main thread. It is put into the receiver's
     * conversation, gets SUCCESS and the callback's onSuccess, and the listeners get an
     * EventDeliveryAck. A message with no receiver or body, or to a chat room that this user has
     * not joined, gets FAIL and onError.
     */
    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        message.status = EMMessage.Status.INPROGRESS;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(message, callback);
            }
        });
    }

    private void deliver(EMMessage message, EMCallBack callback) {
        String to = message.getTo();
        if (to == null || to.length() == 0 || message.getBody() == null) {
            fail(message, callback, ERROR_INVALID_PARAM, "message has no receiver or body");
            return;
        }
        if (message.getChatType() == EMMessage.ChatType.ChatRoom && !isJoined(to)) {
            fail(message, callback, ERROR_NOT_IN_CHAT_ROOM, "not in chat room " + to);
            return;
        }
        getConversation(to).addMessage(message);
        message.progress = 100;
        message.status = EMMessage.Status.SUCCESS;
        if (callback != null) {
            callback.onSuccess();
        }
        notifyEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventDeliveryAck, message));
    }

    private void fail(EMMessage message, EMCallBack callback, int code, String error) {
        message.status = EMMessage.Status.FAIL;
        if (callback != null) {
            callback.onError(code, error);
        }
    }

    /** Marks a message of that user's conversation read; throws when there is no such message. */
    public void ackMessageRead(String username, String msgId) throws EaseMobException {
        EMConversation conversation = getAllConversations().get(username);
        if (conversation != null) {
            for (EMMessage m : conversation.getAllMessages()) {
                if (m.getMsgId().equals(msgId)) {
                    m.unread = false;
                    return;
                }
            }
        }
        throw new EaseMobException("no message " + msgId + " from " + username);
    }

    // ---- events

    /** Registers the listener for those events; with no events given, for all of them. */
    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        Set<EMNotifierEvent.Event> wanted = new HashSet<EMNotifierEvent.Event>();
        if (events == null || events.length == 0) {
            wanted.addAll(Arrays.asList(EMNotifierEvent.Event.values()));
        } else {
            wanted.addAll(Arrays.asList(events));
        }
        eventListeners.put(listener, wanted);
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    private void notifyEvent(EMNotifierEvent event) {
        List<EMEventListener> told = new ArrayList<EMEventListener>();
        synchronized (this) {
            for (Map.Entry<EMEventListener, Set<EMNotifierEvent.Event>> e : eventListeners.entrySet()) {
                if (e.getValue().contains(event.getEvent())) {
                    told.add(e.getKey());
                }
            }
        }
        for (EMEventListener listener : told) {
            listener.onEvent(event);
        }
    }

    // ---- chat rooms

    public synchronized void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        roomListeners.add(listener);
    }

    public synchronized void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
        roomListeners.remove(listener);
    }

    /** The room once someone has joined it here, else null. */
    public EMChatRoom getChatRoom(String roomId) {
        return chatRooms.get(roomId);
    }

    private synchronized boolean isJoined(String roomId) {
        return joinedRooms.contains(roomId);
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        if (roomId == null || roomId.length() == 0) {
            callback.onError(ERROR_INVALID_PARAM, "no chat room id");
            return;
        }
        EMChatRoom room;
        synchronized (this) {
            room = chatRooms.get(roomId);
            if (room == null) {
                room = new EMChatRoom(roomId);
                chatRooms.put(roomId, room);
            }
            joinedRooms.add(roomId);
        }
        callback.onSuccess(room);
        for (EMChatRoomChangeListener listener : roomListeners()) {
            listener.onMemberJoined(roomId, currentUser);
        }
    }

    /** Leaves a joined room; the listeners are told. Leaving a room not joined does nothing. */
    public void leaveChatRoom(String roomId) {
        synchronized (this) {
            if (!joinedRooms.remove(roomId)) {
                return;
            }
        }
        for (EMChatRoomChangeListener listener : roomListeners()) {
            listener.onMemberExited(roomId, roomId, currentUser);
        }
    }

    private synchronized List<EMChatRoomChangeListener> roomListeners() {
        return new ArrayList<EMChatRoomChangeListener>(roomListeners);
    }

    // ---- files

    /** Fetches remoteUrl into localPath on a background thread, with the headers given. */
    public void downloadFile(final String remoteUrl, final String localPath,
                             final Map<String, String> headers, final EMCallBack callback) {
        new Thread("EMChatManager-download") {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(remoteUrl).openConnection();
                    if (headers != null) {
                        for (Map.Entry<String, String> h : headers.entrySet()) {
                            conn.setRequestProperty(h.getKey(), h.getValue());
                        }
                    }
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        callback.onError(ERROR_FILE_DOWNLOAD, "HTTP " + conn.getResponseCode());
                        return;
                    }
                    long total = conn.getContentLength();
                    long done = 0;
                    File file = new File(localPath);
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                callback.onProgress((int) (done * 100 / total), null);
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    callback.onSuccess();
                } catch (Exception e) {
                    new File(localPath).delete();
                    callback.onError(ERROR_FILE_DOWNLOAD, String.valueOf(e.getMessage()));
                }
            }
        }.start();
    }
}
