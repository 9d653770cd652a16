/*
 * Part of the stand-in API server (see ApiServer): the live endpoints: the live shows
 * (table liveVideos, one channel per anchor; seed live.json) as a list and one by id, joining and
 * leaving a show's room and the room's online members and their count; the anchor's own channel:
 * its screen direction, the start of a show and its end (it turns into a recording, table
 * liveRecords); an anchor's recordings and a recording's views; the video list (table videos:
 * the published ones not deleted, newest first, paged) and a video's play count.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LiveEndpoints {

    private LiveEndpoints() {
    }

    static void register(ApiServer server) {
        registerShows(server);
        registerVideos(server);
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
                        call.store.insert("liveMembers", member);
                    }
                    Map<String, Object> live = call.store.findBy("liveVideos", "channelId", cid);
                    if (live == null) {
                        throw new ApiException("404", "直播不存在");
                    }
                    return shown(call.store, live);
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

    private static void registerShows(ApiServer server) {
        server.user("netease/selectLiveVideoList", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                List<Map<String, Object>> lives = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    // shows on air first, then the others, each in the store's order
                    for (String status : new String[] {"1", null}) {
                        for (Map<String, Object> live : call.store.table("liveVideos")) {
                            if (status == null ? !"1".equals(live.get("channelStatus")) : status.equals(live.get("channelStatus"))) {
                                lives.add(shown(call.store, live));
                            }
                        }
                    }
                }
                return DiscoverEndpoints.page(call, lives);
            }
        });
        server.user("netease/selectLiveVideoDetail", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                Map<String, Object> live = call.store.find("liveVideos", call.intParam("videoId", 0));
                if (live == null) {
                    throw new ApiException("404", "直播不存在");
                }
                synchronized (call.store) {
                    return shown(call.store, live);
                }
            }
        });
        server.user("netease/updateScreen", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> live = own(call);
                synchronized (call.store) {
                    live.put("screenType", call.required("screenType"));
                }
                return null;
            }
        });
        server.user("netease/startLiveVideo/v44", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> live = own(call);
                synchronized (call.store) {
                    live.put("channelStatus", "1");
                    live.put("startTime", Store.now());
                    return shown(call.store, live);
                }
            }
        });
        server.user("netease/endLiveVideo", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> live = call.store.findBy("liveVideos", "channelId", call.required("cid"));
                if (live == null || !String.valueOf(Store.id(user)).equals(live.get("userId"))) {
                    throw new ApiException("404", "直播不存在");
                }
                return ended(call.store, live);
            }
        });
        server.user("netease/selectRecordByUser", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                String anchorId = call.required("anchorId");
                Map<String, Object> anchor = call.store.find("users", Integer.parseInt(anchorId));
                if (anchor == null) {
                    throw new ApiException("404", "用户不存在");
                }
                List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
                Map<String, Object> result = new LinkedHashMap<String, Object>();
                synchronized (call.store) {
                    for (Map<String, Object> record : call.store.table("liveRecords")) {
                        if (anchorId.equals(record.get("userId"))) {
                            records.add(0, record);
                        }
                    }
                    Map<String, Object> live = call.store.findBy("liveVideos", "userId", anchorId);
                    result.put("picUrl", live != null ? live.get("channelPic") : null);
                    result.put("recordShareUrl", live != null ? live.get("shareUrl") : null);
                    result.put("user", SocialEndpoints.userShown(call.store, anchor, viewer));
                }
                result.put("recordList", DiscoverEndpoints.page(call, records));
                return result;
            }
        });
        server.user("netease/lookRecord", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                Map<String, Object> record = call.store.find("liveRecords", call.intParam("recordId", 0));
                if (record == null) {
                    throw new ApiException("404", "视频不存在");
                }
                synchronized (call.store) {
                    record.put("viewerNum", String.valueOf(Integer.parseInt(String.valueOf(record.get("viewerNum"))) + 1));
                }
                return record;
            }
        });
    }

    private static void registerVideos(ApiServer server) {
        server.user("video/list", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                List<Map<String, Object>> videos = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> video : call.store.table("videos")) {
                        if ("1".equals(video.get("isPublish")) && !"1".equals(video.get("isDeleted"))) {
                            videos.add(video);
                        }
                    }
                }
                Collections.sort(videos, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        return String.valueOf(b.get("publishAt")).compareTo(String.valueOf(a.get("publishAt")));
                    }
                });
                return DiscoverEndpoints.page(call, videos);
            }
        });
        server.user("video/countPlayVideoNum", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                Map<String, Object> video = call.store.find("videos", call.intParam("videoId", 0));
                if (video == null) {
                    throw new ApiException("404", "视频不存在");
                }
                synchronized (call.store) {
                    video.put("viewerNum", String.valueOf(DiscoverEndpoints.number(video.get("viewerNum")) + 1));
                }
                return video.get("viewerNum");
            }
        });
    }

    /** The signed-in anchor's own channel, by the liveVideoId the app sends. */
    static Map<String, Object> own(Call call) throws ApiException {
        Map<String, Object> user = call.user();
        Map<String, Object> live = call.store.find("liveVideos", call.intParam("liveVideoId", 0));
        if (live == null || !String.valueOf(Store.id(user)).equals(live.get("userId"))) {
            throw new ApiException("404", "直播不存在");
        }
        return live;
    }

    /** A show as the list and the player read it: the anchor's name and head, the viewers on line and those of its recordings. */
    static Map<String, Object> shown(Store store, Map<String, Object> live) {
        Map<String, Object> shown = new LinkedHashMap<String, Object>(live);
        Map<String, Object> anchor = store.find("users", Integer.parseInt(String.valueOf(live.get("userId"))));
        shown.put("userName", anchor != null ? anchor.get("userName") : null);
        shown.put("headPic", anchor != null ? anchor.get("headPic") : null);
        int online = 0;
        for (Map<String, Object> row : store.table("liveMembers")) {
            online += live.get("channelId").equals(row.get("channelId")) ? 1 : 0;
        }
        int watched = 0;
        for (Map<String, Object> record : store.table("liveRecords")) {
            watched += live.get("userId").equals(record.get("userId")) ? Integer.parseInt(String.valueOf(record.get("viewerNum"))) : 0;
        }
        shown.put("viewerNum", String.valueOf(online));
        shown.put("recordViewerNum", String.valueOf(watched));
        return shown;
    }

    /** The anchor ends a show (the preview screen's endLiveVideo): the channel goes off air, its room empties, and the show is kept as a recording with the viewers it had. */
    static Map<String, Object> ended(Store store, Map<String, Object> live) {
        synchronized (store) {
            Map<String, Object> record = new LinkedHashMap<String, Object>();
            record.put("userId", live.get("userId"));
            record.put("channelId", live.get("channelId"));
            record.put("videoName", live.get("channelDesc"));
            record.put("fileName", live.get("channelDesc"));
            record.put("screenType", Integer.parseInt(String.valueOf(live.get("screenType"))));
            record.put("snapshotUrl", live.get("channelPic"));
            record.put("origUrl", live.get("httpPullUrl"));
            record.put("shareUrl", live.get("shareUrl"));
            record.put("startTime", live.get("startTime"));
            record.put("endtime", Store.now());
            int online = 0;
            Iterator<Map<String, Object>> rows = store.table("liveMembers").iterator();
            while (rows.hasNext()) {
                if (live.get("channelId").equals(rows.next().get("channelId"))) {
                    online++;
                    rows.remove();
                }
            }
            record.put("viewerNum", String.valueOf(online));
            live.put("channelStatus", "0");
            return store.insert("liveRecords", record);
        }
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
