/*
 * Part of the stand-in API server (see ApiServer): chat. The app version another user's client
 * runs (the private chat asks it before letting pictures or messages go), and the user's
 * conversation with the app's team: the team's messages (messageType 1) and what the user sends
 * (messageType 0), newest page first; the team-message dot (checkUserMessageStatus: 0 while the
 * conversation holds team messages newer than the newest the user has listed, kept in
 * teamMessageReads; else 1). Seed: stubs/server/seed/chat.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatEndpoints {

    /** Messages per page of the team conversation. */
    static final int PAGE_SIZE = 20;

    private ChatEndpoints() {
    }

    static void register(ApiServer server) {
        server.user("getUserVersion", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.user();
                int otherUserId = Integer.parseInt(call.required("otherUserId"));
                Map<String, Object> client = call.store.findBy("clientVersions", "userId", otherUserId);
                return client == null ? "" : client.get("versionCode");
            }
        });
        server.user("listUserMessage", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> row : call.store.table("userMessages")) {
                        if (userId == ((Number) row.get("userId")).intValue()) {
                            mine.add(row);
                        }
                    }
                }
                // Rows are kept oldest first; page 1 is the newest PAGE_SIZE, still oldest first.
                int index = Math.max(1, call.intParam("pageIndex", 1));
                if (index == 1 && !mine.isEmpty()) {
                    Map<String, Object> read = call.store.findBy("teamMessageReads", "userId", userId);
                    if (read == null) {
                        read = new LinkedHashMap<String, Object>();
                        read.put("userId", userId);
                        read = call.store.insert("teamMessageReads", read);
                    }
                    read.put("messageId", Store.id(mine.get(mine.size() - 1)));
                }
                int to = mine.size() - (index - 1) * PAGE_SIZE;
                if (to <= 0) {
                    return Collections.emptyList();
                }
                return new ArrayList<Map<String, Object>>(mine.subList(Math.max(0, to - PAGE_SIZE), to));
            }
        });
        server.user("checkUserMessageStatus", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                Map<String, Object> read = call.store.findBy("teamMessageReads", "userId", userId);
                int seen = read == null ? 0 : ((Number) read.get("messageId")).intValue();
                synchronized (call.store) {
                    for (Map<String, Object> row : call.store.table("userMessages")) {
                        if (userId == ((Number) row.get("userId")).intValue()
                                && ((Number) row.get("messageType")).intValue() == 1 && Store.id(row) > seen) {
                            return 0;
                        }
                    }
                }
                return 1;
            }
        });
        server.user("userSendMessage", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> message = new LinkedHashMap<String, Object>();
                message.put("userId", Store.id(user));
                message.put("messageType", 0);
                message.put("createName", user.get("userName"));
                message.put("headPic", user.get("headPic"));
                message.put("messageContent", call.required("content"));
                message.put("createDate", Store.now());
                return call.store.insert("userMessages", message);
            }
        });
    }
}
