/*
 * Part of the stand-in API server (see ApiServer): campaigns: a campaign topic
 * (topic/marketingActivity), enlisting in it (marketing/enterfornew; one entry per user and
 * campaign, an empty name refused), the works an artist has entered in it and may still enter
 * (artist/listCurrentUserWorksInfo, artist/addCurrentUserWorksInfo), and the photography contest's
 * entries (photographActivity/insertWorksInfo). Seed: stubs/server/seed/campaigns.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CampaignEndpoints {

    /** Works per page of the list of works not yet entered. */
    static final int PAGE_SIZE = 10;

    private CampaignEndpoints() {
    }

    static void register(ApiServer server) {
        server.user("topic/marketingActivity", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                Map<String, Object> campaign = call.store.find("campaigns", call.intParam("topicId", 0));
                if (campaign == null) {
                    return null;
                }
                Map<String, Object> topic = new LinkedHashMap<String, Object>(campaign);
                String activityId = String.valueOf(campaign.get("activityId"));
                int joined = 0;
                synchronized (call.store) {
                    for (Map<String, Object> entry : call.store.table("enlists")) {
                        if (activityId.equals(entry.get("activityId"))) {
                            joined++;
                        }
                    }
                }
                topic.put("joinNum", joined);
                return topic;
            }
        });
        server.user("marketing/enterfornew", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                String name = call.param("name") == null ? "" : call.param("name").trim();
                if (name.isEmpty()) {
                    throw new ApiException("400", "请输入有效的姓名");
                }
                String activityId = campaign(call).get("activityId").toString();
                synchronized (call.store) {
                    for (Map<String, Object> entry : call.store.table("enlists")) {
                        if (activityId.equals(entry.get("activityId")) && entry.get("userId").equals(Store.id(user))) {
                            throw new ApiException("10007", "您已报名该活动");
                        }
                    }
                    Map<String, Object> entry = new LinkedHashMap<String, Object>();
                    entry.put("userId", Store.id(user));
                    entry.put("activityId", activityId);
                    entry.put("name", name);
                    entry.put("mobile", call.param("mobile"));
                    entry.put("address", call.param("address"));
                    entry.put("remark", call.param("remark"));
                    entry.put("createAt", Store.now());
                    call.store.insert("enlists", entry);
                }
                return "报名成功";
            }
        });
        server.user("artist/listCurrentUserWorksInfo", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                String activityId = campaign(call).get("activityId").toString();
                List<Map<String, Object>> signed = new ArrayList<Map<String, Object>>();
                List<Map<String, Object>> open = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    List<Object> signedIds = new ArrayList<Object>();
                    for (Map<String, Object> entry : call.store.table("activityWorks")) {
                        if (activityId.equals(entry.get("activityId")) && entry.get("userId").equals(Store.id(user))) {
                            signed.add(entry);
                            signedIds.add(entry.get("exhibitWorksId"));
                        }
                    }
                    for (Map<String, Object> work : call.store.table("works")) {
                        if (Integer.valueOf(Store.id(user)).equals(work.get("userId")) && !signedIds.contains(work.get("id"))) {
                            open.add(work);
                        }
                    }
                }
                int from = (Math.max(call.intParam("pageIndex", 1), 1) - 1) * PAGE_SIZE;
                Map<String, Object> answer = new LinkedHashMap<String, Object>();
                answer.put("alreadySign", signed);
                answer.put("notSign", new ArrayList<Map<String, Object>>(
                        open.subList(Math.min(from, open.size()), Math.min(from + PAGE_SIZE, open.size()))));
                return answer;
            }
        });
        server.user("artist/addCurrentUserWorksInfo", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> campaign = campaign(call);
                List<Map<String, Object>> added = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (String workId : call.required("workIds").split(",")) {
                        Map<String, Object> work = call.store.find("works", Integer.parseInt(workId.trim()));
                        if (work == null || !Integer.valueOf(Store.id(user)).equals(work.get("userId"))) {
                            throw new ApiException("404", "没有该作品 " + workId);
                        }
                        if (call.store.findBy("activityWorks", "key", campaign.get("activityId") + "/" + workId.trim()) != null) {
                            continue;
                        }
                        Map<String, Object> entry = new LinkedHashMap<String, Object>();
                        entry.put("key", campaign.get("activityId") + "/" + workId.trim());
                        entry.put("activityId", campaign.get("activityId").toString());
                        entry.put("exhibitWorksId", work.get("id"));
                        entry.put("userId", Store.id(user));
                        entry.put("author", user.get("userName"));
                        entry.put("worksName", work.get("workName"));
                        entry.put("worksPic", work.get("worksPic"));
                        entry.put("createDate", Store.now());
                        added.add(call.store.insert("activityWorks", entry));
                    }
                }
                return added.size();
            }
        });
        server.user("photographActivity/insertWorksInfo", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                String name = call.param("userName") == null ? "" : call.param("userName").trim();
                if (name.isEmpty()) {
                    throw new ApiException("400", "请输入有效的姓名");
                }
                Map<String, Object> entry = new LinkedHashMap<String, Object>();
                entry.put("userId", Store.id(user));
                entry.put("activityId", campaign(call).get("activityId").toString());
                entry.put("userName", name);
                entry.put("mobile", call.param("mobile"));
                entry.put("worksName", call.param("worksName"));
                entry.put("worksPicUrl", call.required("worksPicUrl"));
                entry.put("createAt", Store.now());
                call.store.insert("photographWorks", entry);
                return "提交成功";
            }
        });
    }

    /** The campaign the call's activityId names. */
    static Map<String, Object> campaign(Call call) throws ApiException {
        Map<String, Object> campaign = call.store.findBy("campaigns", "activityId", call.required("activityId"));
        if (campaign == null) {
            throw new ApiException("404", "没有该活动");
        }
        return campaign;
    }

    /** The rows the server has kept in one of this area's tables (enlists, activityWorks, photographWorks). */
    public static List<Map<String, Object>> rows(ApiServer server, String table) {
        synchronized (server.store) {
            return new ArrayList<Map<String, Object>>(server.store.table(table));
        }
    }
}
