/*
 * Part of the stand-in API server (see ApiServer): the signed-in user's message lists,
 * computed from what other users did through the other endpoints: who follows them
 * (userWatches, msgType 20), who likes their works (workPraises, 21), who comments on their works
 * or answers their comments (workComments, workReplies, 22); newest first. What the user has read
 * is kept in pushReads; the unread counts come from the same lists.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageEndpoints {

    static final int FOLLOW = 20;
    static final int PRAISE = 21;
    static final int REPLY = 22;

    private MessageEndpoints() {
    }

    static void register(ApiServer server) {
        ApiServer.Endpoint list = new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                return DiscoverEndpoints.page(call, messages(call.store, userId, call.intParam("msgType", 0)));
            }
        };
        server.user("messagesPushListThird", "data", list);
        server.user("messagesPushListFour", "data", list);
        server.user("noReadMessagesPushNumFour", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                Map<String, Object> counts = new LinkedHashMap<String, Object>();
                counts.put("watchNum", unread(messages(call.store, userId, FOLLOW)));
                counts.put("praiseNum", unread(messages(call.store, userId, PRAISE)));
                counts.put("replyNum", unread(messages(call.store, userId, REPLY)));
                return counts;
            }
        });
        server.user("setReadMessagesPush", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                int msgId = call.intParam("msgId", 0);
                for (int type : new int[] {FOLLOW, PRAISE, REPLY}) {
                    for (Map<String, Object> message : messages(call.store, userId, type)) {
                        if (Store.id(message) == msgId) {
                            markRead(call.store, userId, message);
                            return null;
                        }
                    }
                }
                throw new ApiException("404", "消息不存在");
            }
        });
        server.user("setAllReadMessagesPush", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                for (Map<String, Object> message : messages(call.store, userId, call.intParam("msgType", 0))) {
                    markRead(call.store, userId, message);
                }
                return null;
            }
        });
    }

    private static int unread(List<Map<String, Object>> messages) {
        int count = 0;
        for (Map<String, Object> message : messages) {
            count += "0".equals(message.get("status")) ? 1 : 0;
        }
        return count;
    }

    private static void markRead(Store store, int userId, Map<String, Object> message) {
        if ("0".equals(message.get("status"))) {
            Map<String, Object> read = new LinkedHashMap<String, Object>();
            read.put("userId", userId);
            read.put("msgId", Store.id(message));
            store.insert("pushReads", read);
        }
    }

    /**
     * The user's messages of that type, newest first. A message's id is its source row's id times
     * ten plus the source (1 follow, 2 like, 3 comment, 4 reply), so it stays the same between calls.
     */
    static List<Map<String, Object>> messages(Store store, int userId, int msgType) {
        List<Map<String, Object>> messages = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            if (msgType == FOLLOW) {
                for (Map<String, Object> watch : store.table("userWatches")) {
                    if (is(watch.get("watchUserId"), userId)) {
                        messages.add(message(store, userId, watch, 1, FOLLOW, watch.get("userId"), null));
                    }
                }
            } else if (msgType == PRAISE) {
                for (Map<String, Object> praise : store.table("workPraises")) {
                    Map<String, Object> work = store.find("works", (Integer) praise.get("workId"));
                    if (work != null && is(work.get("userId"), userId) && !is(praise.get("userId"), userId)) {
                        messages.add(message(store, userId, praise, 2, PRAISE, praise.get("userId"), work));
                    }
                }
            } else if (msgType == REPLY) {
                for (Map<String, Object> comment : store.table("workComments")) {
                    Object workId = comment.get("workId");
                    Map<String, Object> work = workId instanceof Integer ? store.find("works", (Integer) workId) : null;
                    if (work != null && is(work.get("userId"), userId) && !is(comment.get("userId"), userId)) {
                        Map<String, Object> message = message(store, userId, comment, 3, REPLY, comment.get("userId"), work);
                        message.put("commentId", Store.id(comment));
                        message.put("parentCommentId", Store.id(comment));
                        message.put("marketingDesc", comment.get("commentTxt"));
                        messages.add(message);
                    }
                }
                for (Map<String, Object> reply : store.table("workReplies")) {
                    if (is(reply.get("userId"), userId) && !is(reply.get("replyUserId"), userId)) {
                        Map<String, Object> comment = store.find("workComments", (Integer) reply.get("parentCommentId"));
                        Object workId = comment == null ? null : comment.get("workId");
                        Map<String, Object> work = workId instanceof Integer ? store.find("works", (Integer) workId) : null;
                        Map<String, Object> message = message(store, userId, reply, 4, REPLY, reply.get("replyUserId"), work);
                        message.put("commentId", reply.get("parentCommentId"));
                        message.put("parentCommentId", reply.get("parentCommentId"));
                        message.put("marketingDesc", reply.get("replyText"));
                        messages.add(message);
                    }
                }
            }
        }
        Collections.sort(messages, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                int byTime = String.valueOf(b.get("createAt")).compareTo(String.valueOf(a.get("createAt")));
                return byTime != 0 ? byTime : Store.id(b) - Store.id(a);
            }
        });
        return messages;
    }

    private static Map<String, Object> message(Store store, int userId, Map<String, Object> source, int kind,
            int msgType, Object fromUserId, Map<String, Object> work) {
        Map<String, Object> message = new LinkedHashMap<String, Object>();
        int id = Store.id(source) * 10 + kind;
        message.put("id", id);
        message.put("msgType", msgType);
        message.put("fromUserId", fromUserId);
        message.put("toUserId", userId);
        Map<String, Object> from = fromUserId instanceof Integer ? store.find("users", (Integer) fromUserId) : null;
        message.put("userName", from == null ? "" : from.get("userName"));
        message.put("headPic", from == null ? "" : from.get("headPic"));
        message.put("createAt", source.get("createAt"));
        if (work != null) {
            message.put("workId", Store.id(work));
            message.put("exhibitId", work.get("exhibitId"));
            message.put("worksName", work.get("workName"));
            message.put("worksPic", work.get("worksPic"));
        }
        boolean read = false;
        for (Map<String, Object> mark : store.table("pushReads")) {
            read |= is(mark.get("userId"), userId) && is(mark.get("msgId"), id);
        }
        message.put("status", read ? "1" : "0");
        return message;
    }

    private static boolean is(Object value, int id) {
        return value instanceof Number && ((Number) value).intValue() == id;
    }
}
