/*
 * Part of the stand-in API server (see ApiServer): the live room endpoints (job J22): joining and
 * leaving a live room, and the room's online members and their count.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LiveEndpoints {

    private LiveEndpoints() {
    }

    static void register(ApiServer server) {
        server.user("netease/joinLiveVideo", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                String cid = call.required("cid");
                String roomId = call.required("roomId");
                synchronized (call.store) {
                    Map<String, Object> member = member(call.store, cid, Store.id(user));
                    if (member == null) {
                        member = new LinkedHashMap<String, Object>();
                        member.put("channelId", cid);
                        member.put("chatRoomId", roomId);
                        member.put("userId", String.valueOf(Store.id(user)));
                        member.put("headPic", user.get("headPic"));
                        member = call.store.insert("liveMembers", member);
                    }
                    return member;
                }
            }
        });
        server.user("netease/outLiveVideo", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                String cid = call.required("cid");
                synchronized (call.store) {
                    Iterator<Map<String, Object>> rows = call.store.table("liveMembers").iterator();
                    while (rows.hasNext()) {
                        Map<String, Object> row = rows.next();
                        if (cid.equals(row.get("channelId")) && String.valueOf(Store.id(user)).equals(row.get("userId"))) {
                            rows.remove();
                        }
                    }
                }
                return null;
            }
        });
        server.user("netease/updateLiveVideoPeople", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.user();
                String cid = call.required("cid");
                List<Map<String, Object>> members = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> row : call.store.table("liveMembers")) {
                        if (cid.equals(row.get("channelId"))) {
                            members.add(row);
                        }
                    }
                }
                Map<String, Object> result = new LinkedHashMap<String, Object>();
                result.put("userNum", String.valueOf(members.size()));
                result.put("chatRoomUserList", members);
                return result;
            }
        });
    }

    static Map<String, Object> member(Store store, String cid, int userId) {
        for (Map<String, Object> row : store.table("liveMembers")) {
            if (cid.equals(row.get("channelId")) && String.valueOf(userId).equals(row.get("userId"))) {
                return row;
            }
        }
        return null;
    }
}
