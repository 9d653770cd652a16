/*
 * Part of the stand-in API server (see ApiServer): the discover and community endpoints:
 * the community home (banner, users, articles, tags, hot topics), the newest topics, topic groups
 * and a group's topics, the articles of a reading category or ranked by readers, the tag list, an
 * article's detail and comments, topic comments with their replies and likes (commentPraises, also
 * those of the crowd projects' comments, see CrowdEndpoints), likes of a topic, collecting a
 * topic (kept by SocialEndpoints), and publishing a topic; a user's topics and deleting one's own,
 * the topics of followed users, the most liked or newest topics, topics by tag
 * and the tag picker, the hot works, and the trends feed: what followed galleries and users did
 * (new exhibitions, work comments, work likes, exhibition comments), newest first. Tables: topics, topicGroups, topicComments,
 * topicReplies, topicLikes, discoverAds (seed in stubs/server/seed/discover.json). A topic of
 * topicType "4" is an article (image and text); "5" is a topic a user published.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DiscoverEndpoints {

    /** Rows per page, as the app pages its lists by pageIndex. */
    static final int PAGE = 10;
    static final String ARTICLE = "4";
    static final String USER_TOPIC = "5";

    private DiscoverEndpoints() {
    }

    static void register(ApiServer server) {
        server.user("discovery/communityRecommand/v44", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                Map<String, Object> home = new LinkedHashMap<String, Object>();
                home.put("advList", call.store.table("discoverAds"));
                home.put("listUsers", otherUsers(call.store, viewer));
                home.put("imageTextList", topicViews(call.store, viewer, topics(call.store, ARTICLE, 0, false)));
                home.put("labelList", labels(call.store));
                home.put("hotTopicList", page(call, topicViews(call.store, viewer, topics(call.store, USER_TOPIC, 0, true))));
                return home;
            }
        });
        server.user("discovery/v4/communityLatest", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> home = new LinkedHashMap<String, Object>();
                home.put("topicList", page(call, topicViews(call.store, call.viewer(),
                        topics(call.store, USER_TOPIC, 0, false))));
                return home;
            }
        });
        server.user("discovery/v3/topicGroups", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> group : call.store.table("topicGroups")) {
                    groups.add(groupView(call.store, group));
                }
                return page(call, groups);
            }
        });
        server.user("discovery/v4/getLabelList", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> group : call.store.table("topicGroups")) {
                    groups.add(groupView(call.store, group));
                }
                return page(call, groups);
            }
        });
        server.user("discovery/v4/newTopicGroupDetail", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                Map<String, Object> group = call.store.find("topicGroups", call.intParam("labelId", 0));
                if (group == null) {
                    throw new ApiException("404", "话题组不存在");
                }
                Map<String, Object> view = groupView(call.store, group);
                // type 0: hottest first, 1: newest first.
                boolean hot = call.intParam("type", 0) == 0;
                view.put("topicList", page(call, topicViews(call.store, viewer,
                        topics(call.store, USER_TOPIC, Store.id(group), hot))));
                return view;
            }
        });
        server.user("v3/topic/topicList", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                // The articles of one reading category, newest first.
                int category = call.intParam("topicLabelId", 0);
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> article : topics(call.store, ARTICLE, 0, false)) {
                    if (number(article.get("categoryId")) == category) {
                        rows.add(article);
                    }
                }
                return page(call, topicViews(call.store, call.viewer(), rows));
            }
        });
        server.user("discovery/v3/imageText", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                // The most read articles of the week (type 0), the month (1) or all time (2).
                int type = call.intParam("type", 0);
                long since = type == 0 ? 7L : type == 1 ? 30L : -1L;
                final Store store = call.store;
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> article : topics(store, ARTICLE, 0, false)) {
                    if (since < 0 || daysSince(article.get("createAt")) <= since) {
                        rows.add(article);
                    }
                }
                Collections.sort(rows, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        return number(b.get("viewerNum")) - number(a.get("viewerNum"));
                    }
                });
                return page(call, topicViews(store, call.viewer(), rows));
            }
        });
        server.user("topic/topicDetailInfo", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                Map<String, Object> topic = topic(call);
                synchronized (call.store) {
                    topic.put("viewerNum", number(topic.get("viewerNum")) + 1);
                }
                return topicView(call.store, viewer, topic);
            }
        });
        server.user("discovery/v3/selectTopicDetailInfo", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                // An article's counts for its bottom bar: likes, comments, the viewer's like; its
                // column (进入专题) is the gallery it belongs to (galleryId; none, no column).
                Map<String, Object> viewer = call.viewer();
                Map<String, Object> topic = topic(call);
                int id = Store.id(topic);
                synchronized (call.store) {
                    topic.put("viewerNum", number(topic.get("viewerNum")) + 1);
                }
                Map<String, Object> info = new LinkedHashMap<String, Object>();
                info.put("topicId", id);
                info.put("columnId", topic.get("galleryId"));
                info.put("topicDetailUrl", topic.get("marketingDesc"));
                info.put("shareTitle", topic.get("topicName"));
                info.put("shareContent", topic.get("topicDesc"));
                info.put("sharePic", topic.get("topicPic"));
                info.put("shareUrl", topic.get("marketingDesc"));
                info.put("praiseNum", likes(call.store, id));
                info.put("praise", viewer != null && like(call.store, id, Store.id(viewer)) != null);
                info.put("commentNumber", comments(call.store, null, id).size());
                SocialEndpoints.putCollection(call.store, info, viewer, id);
                return info;
            }
        });
        server.user("topic/specialGraphicComment", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                Map<String, Object> topic = topic(call);
                Map<String, Object> info = new LinkedHashMap<String, Object>();
                info.put("exhibitCommentVos", page(call, comments(call.store, viewer, Store.id(topic))));
                List<Map<String, Object>> others = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> article : topics(call.store, ARTICLE, 0, false)) {
                    if (Store.id(article) != Store.id(topic)) {
                        others.add(article);
                    }
                }
                info.put("topicVos", topicViews(call.store, viewer, others));
                return info;
            }
        });
        server.user("topic/listTopicCommentSecond", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return page(call, comments(call.store, call.viewer(), Store.id(topic(call))));
            }
        });
        server.user("topic/topicAddComment", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> topic = topic(call);
                Map<String, Object> comment = new LinkedHashMap<String, Object>();
                comment.put("topicId", Store.id(topic));
                comment.put("userId", Store.id(user));
                comment.put("commentTxt", call.required("commentText"));
                comment.put("parentCommentId", 0);
                comment.put("createAt", Store.now());
                return commentView(call.store, user, call.store.insert("topicComments", comment));
            }
        });
        server.user("topic/topicCommentDetail", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> comment = comment(call, "topicCommentId");
                Map<String, Object> view = commentView(call.store, call.viewer(), comment);
                view.put("replies", page(call, replies(call.store, Store.id(comment))));
                return view;
            }
        });
        server.user("topic/comment/topicCommentAddReplaySecond", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return addReply(call, comment(call, "parentCommentId"), "commentText");
            }
        });
        server.user("topic/comment/praiseSecond", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return setCommentPraise(call, comment(call, "topicCommentId"), true);
            }
        });
        server.user("topic/comment/canclePraise", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return setCommentPraise(call, comment(call, "topicCommentId"), false);
            }
        });
        server.user("v3/addLikesTopicAndExhibit", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                if (call.intParam("topicId", 0) == 0 && call.intParam("exhibitId", 0) > 0) {
                    return ExhibitionEndpoints.setLike(call, true);
                }
                Map<String, Object> user = call.user();
                Map<String, Object> topic = topic(call);
                SocialEndpoints.setCollection(call.store, topic, user, true);
                return topicView(call.store, user, topic);
            }
        });
        server.user("v3/deleteLikesTopicAndExhibit", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                if (call.intParam("topicId", 0) == 0 && call.intParam("exhibitId", 0) > 0) {
                    return ExhibitionEndpoints.setLike(call, false);
                }
                Map<String, Object> user = call.user();
                Map<String, Object> topic = topic(call);
                SocialEndpoints.setCollection(call.store, topic, user, false);
                return topicView(call.store, user, topic);
            }
        });
        server.user("v3/topic/praise", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                // type 1: the viewer has liked it and takes the like back; 0: likes it.
                Map<String, Object> user = call.user();
                Map<String, Object> topic = topic(call);
                setLike(call.store, topic, user, call.intParam("type", 0) == 0);
                return topicView(call.store, user, topic);
            }
        });
        server.user("v4/topic/addMyTopic", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> topic = new LinkedHashMap<String, Object>();
                topic.put("topicType", String.valueOf(call.intParam("topicType", 5)));
                topic.put("userId", Store.id(user));
                topic.put("topicDesc", call.required("topicDesc"));
                topic.put("labelIds", call.param("labelIds") == null ? "" : call.param("labelIds"));
                topic.put("cityPosition", call.param("cityPosition"));
                topic.put("topicVideo", call.param("topicVideo"));
                List<Map<String, Object>> pictures = new ArrayList<Map<String, Object>>();
                String paths = call.param("imgPaths");
                if (paths != null) {
                    for (String path : paths.split(",")) {
                        if (!path.trim().isEmpty()) {
                            Map<String, Object> picture = new LinkedHashMap<String, Object>();
                            picture.put("picPath", path.trim());
                            pictures.add(picture);
                        }
                    }
                }
                topic.put("pictures", pictures);
                topic.put("viewerNum", 0);
                topic.put("createAt", Store.now());
                return topicView(call.store, user, call.store.insert("topics", topic));
            }
        });
        server.user("discovery/v4/showUserPublishTopic", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                // My topics screen reads them as hotTopicList.
                Map<String, Object> mine = new LinkedHashMap<String, Object>();
                mine.put("hotTopicList", page(call, topicViews(call.store, call.viewer(),
                        byWriters(call.store, Collections.singletonList(call.intParam("otherUserId", 0))))));
                return mine;
            }
        });
        server.user("discovery/v4/communityWatch", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return topicPage(call, byWriters(call.store, followed(call.store, Store.id(call.user()))));
            }
        });
        server.user("v3/topic/delTopicByIdSecond", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> topic = topic(call);
                if (number(topic.get("userId")) != Store.id(user)) {
                    throw new ApiException("403", "只能删除自己的话题");
                }
                synchronized (call.store) {
                    call.store.table("topics").remove(topic);
                }
                return null;
            }
        });
        server.user("discovery/v3/selectHotTopics", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                // type 0 (most_hot): most liked first; 1 (most_new): newest first.
                return page(call, topicViews(call.store, call.viewer(),
                        topics(call.store, USER_TOPIC, 0, call.intParam("type", 0) == 0)));
            }
        });
        server.user("v3/topic/topicHomeByLabel", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                // topicId is the send screen's tag_id: the group it was opened from (0: none)
                int groupId = call.intParam("topicId", 0);
                Map<String, Object> tags = new LinkedHashMap<String, Object>();
                List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> group : call.store.table("topicGroups")) {
                    all.add(groupView(call.store, group));
                    if (Store.id(group) == groupId) {
                        tags.put("labelExist", groupView(call.store, group));
                    }
                }
                tags.put("worksLabelDatabaseList", all);
                return tags;
            }
        });
        server.user("v4/topic/topicListByDefineLabel", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> group = call.store.findBy("topicGroups", "labelName", call.param("topicLabelName"));
                List<Map<String, Object>> rows = group == null ? new ArrayList<Map<String, Object>>()
                        : topics(call.store, USER_TOPIC, Store.id(group), false);
                return page(call, topicViews(call.store, call.viewer(), rows));
            }
        });
        server.user("discovery/discoveryAllHotWorksList", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                Map<String, Object> hot = new LinkedHashMap<String, Object>();
                hot.put("works", HomeEndpoints.mostLiked(call.store, call.intParam("pageIndex", 1)));
                return hot;
            }
        });
        server.user("trends", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return page(call, trends(call.store, Store.id(call.user())));
            }
        });
    }

    /** One page of topics as a community list reads it (topicList). */
    static Map<String, Object> topicPage(Call call, List<Map<String, Object>> topics) throws ApiException {
        Map<String, Object> home = new LinkedHashMap<String, Object>();
        home.put("topicList", page(call, topicViews(call.store, call.viewer(), topics)));
        return home;
    }

    /** The users that user follows. */
    static List<Integer> followed(Store store, int userId) {
        List<Integer> ids = new ArrayList<Integer>();
        synchronized (store) {
            for (Map<String, Object> watch : store.table("userWatches")) {
                if (number(watch.get("userId")) == userId) {
                    ids.add(number(watch.get("watchUserId")));
                }
            }
        }
        return ids;
    }

    /** The published topics of those writers, newest first. */
    static List<Map<String, Object>> byWriters(Store store, List<Integer> writers) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> topic : topics(store, USER_TOPIC, 0, false)) {
            if (writers.contains(number(topic.get("userId")))) {
                rows.add(topic);
            }
        }
        return rows;
    }

    /**
     * What the galleries and users that user follows did, newest first: 1 a gallery's new
     * exhibition, 2 a comment on a work, 3 a like of a work, 4 a comment on an exhibition.
     */
    static List<Map<String, Object>> trends(Store store, int userId) {
        List<Integer> users = followed(store, userId);
        List<Map<String, Object>> trends = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> watch : store.table("galleryWatches")) {
                if (number(watch.get("userId")) != userId) {
                    continue;
                }
                for (Map<String, Object> exhibit : store.table("exhibitions")) {
                    if (number(exhibit.get("galleryId")) == number(watch.get("galleryId"))) {
                        Map<String, Object> trend = trend(1, exhibit.get("createAt"), null, null);
                        trend.put("galleryVo", store.find("galleries", number(exhibit.get("galleryId"))));
                        trend.put("exhibitVo", ExhibitionEndpoints.listItem(store, exhibit));
                        trends.add(trend);
                    }
                }
            }
            for (Map<String, Object> comment : store.table("workComments")) {
                if (users.contains(number(comment.get("userId")))) {
                    Map<String, Object> trend = trend(2, comment.get("createAt"), store, comment.get("userId"));
                    trend.put("exhibitWorkVo", store.find("works", number(comment.get("workId"))));
                    Map<String, Object> shown = WorkEndpoints.shownComment(store, comment);
                    shown.put("replyTimes", shown.get("replyNum"));
                    shown.put("praise", praise(store, "workCommentPraises", Store.id(comment), userId) != null);
                    trend.put("comment", shown);
                    trends.add(trend);
                }
            }
            for (Map<String, Object> praise : store.table("workPraises")) {
                if (users.contains(number(praise.get("userId")))) {
                    Map<String, Object> trend = trend(3, praise.get("createAt"), store, praise.get("userId"));
                    trend.put("exhibitWorkVo", store.find("works", number(praise.get("workId"))));
                    trends.add(trend);
                }
            }
            for (Map<String, Object> comment : store.table("exhibitComments")) {
                if (users.contains(number(comment.get("userId")))) {
                    Map<String, Object> trend = trend(4, comment.get("createAt"), store, comment.get("userId"));
                    Map<String, Object> exhibit = store.find("exhibitions", number(comment.get("exhibitId")));
                    trend.put("exhibitVo", exhibit == null ? null : ExhibitionEndpoints.listItem(store, exhibit));
                    Map<String, Object> shown = ExhibitionEndpoints.comment(store, comment);
                    shown.put("praise", praise(store, "exhibitCommentPraises", Store.id(comment), userId) != null);
                    trend.put("comment", shown);
                    trends.add(trend);
                }
            }
        }
        Collections.sort(trends, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return String.valueOf(b.get("createAt")).compareTo(String.valueOf(a.get("createAt")));
            }
        });
        return trends;
    }

    private static Map<String, Object> trend(int type, Object createAt, Store store, Object userId) {
        Map<String, Object> trend = new LinkedHashMap<String, Object>();
        trend.put("trendType", type);
        trend.put("createAt", createAt);
        if (store != null) {
            Map<String, Object> user = store.find("users", number(userId));
            Map<String, Object> shown = new LinkedHashMap<String, Object>();
            for (String key : new String[] {"id", "userName", "headPic", "verifySrc", "verifyStatus"}) {
                shown.put(key, user == null ? null : user.get(key));
            }
            trend.put("userVo", shown);
        }
        return trend;
    }

    static Map<String, Object> topic(Call call) throws ApiException {
        Map<String, Object> topic = call.store.find("topics", call.intParam("topicId", 0));
        if (topic == null) {
            throw new ApiException("404", "话题不存在");
        }
        return topic;
    }

    static Map<String, Object> comment(Call call, String idParam) throws ApiException {
        Map<String, Object> comment = call.store.find("topicComments", call.intParam(idParam, 0));
        if (comment == null) {
            throw new ApiException("404", "评论不存在");
        }
        return comment;
    }

    /** The signed-in user answers the comment (parentId names the user answered; none: its writer). */
    static Map<String, Object> addReply(Call call, Map<String, Object> comment, String textParam) throws ApiException {
        Map<String, Object> user = call.user();
        int replyUserId = call.intParam("parentId", 0);
        if (replyUserId <= 0) {
            replyUserId = number(comment.get("userId"));
        }
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("commentId", Store.id(comment));
        reply.put("userId", Store.id(user));
        reply.put("replyText", call.required(textParam));
        reply.put("replyUserId", replyUserId);
        reply.put("createAt", Store.now());
        return replyView(call.store, call.store.insert("topicReplies", reply));
    }

    /** The signed-in user likes the comment (once) or takes the like back; answers its likes then. */
    static int setCommentPraise(Call call, Map<String, Object> comment, boolean praised) throws ApiException {
        setPraise(call.store, "commentPraises", Store.id(comment), Store.id(call.user()), praised);
        return commentPraises(call.store, Store.id(comment));
    }

    /**
     * Keeps one row of the user's like of the comment in the table (commentPraises,
     * workCommentPraises, exhibitCommentPraises) or takes it away; true when that changed the table.
     */
    static boolean setPraise(Store store, String table, int commentId, int userId, boolean praised) {
        synchronized (store) {
            Map<String, Object> praise = praise(store, table, commentId, userId);
            if (praised && praise == null) {
                praise = new LinkedHashMap<String, Object>();
                praise.put("commentId", commentId);
                praise.put("userId", userId);
                store.insert(table, praise);
                return true;
            }
            return !praised && store.table(table).remove(praise);
        }
    }

    /** The user's like of the comment in the table, or null. */
    static Map<String, Object> praise(Store store, String table, int commentId, int userId) {
        synchronized (store) {
            for (Map<String, Object> praise : store.table(table)) {
                if (number(praise.get("commentId")) == commentId && number(praise.get("userId")) == userId) {
                    return praise;
                }
            }
        }
        return null;
    }

    static int commentPraises(Store store, int commentId) {
        return ExhibitionEndpoints.count(store, "commentPraises", "commentId", commentId);
    }

    static int number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whole days from a "yyyy-MM-dd HH:mm:ss" time to now; a time that does not parse is long ago. */
    static long daysSince(Object time) {
        try {
            long then = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(time)).getTime();
            return (System.currentTimeMillis() - then) / (24L * 3600 * 1000);
        } catch (java.text.ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    /** The page the call asks for by pageIndex (1 when it names none). */
    static <T> List<T> page(Call call, List<T> rows) {
        int index = Math.max(1, call.intParam("pageIndex", 1));
        int from = Math.min(rows.size(), (index - 1) * PAGE);
        return new ArrayList<T>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    static boolean inGroup(Map<String, Object> topic, int groupId) {
        Object ids = topic.get("labelIds");
        if (ids == null) {
            return false;
        }
        for (String id : ids.toString().split(",")) {
            if (id.trim().equals(String.valueOf(groupId))) {
                return true;
            }
        }
        return false;
    }

    /** Topics of one type (and group, when groupId > 0): the most liked first, or the newest first. */
    static List<Map<String, Object>> topics(final Store store, String type, int groupId, boolean hot) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> topic : store.table("topics")) {
                if (type.equals(String.valueOf(topic.get("topicType"))) && (groupId <= 0 || inGroup(topic, groupId))) {
                    rows.add(topic);
                }
            }
        }
        Collections.reverse(rows);
        if (hot) {
            Collections.sort(rows, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    return likes(store, Store.id(b)) - likes(store, Store.id(a));
                }
            });
        }
        return rows;
    }

    static int likes(Store store, int topicId) {
        int count = 0;
        synchronized (store) {
            for (Map<String, Object> like : store.table("topicLikes")) {
                if (number(like.get("topicId")) == topicId) {
                    count++;
                }
            }
        }
        return count;
    }

    /** A user likes a topic at most once. */
    static void setLike(Store store, Map<String, Object> topic, Map<String, Object> user, boolean liked) {
        synchronized (store) {
            Map<String, Object> like = like(store, Store.id(topic), Store.id(user));
            if (liked && like == null) {
                like = new LinkedHashMap<String, Object>();
                like.put("topicId", Store.id(topic));
                like.put("userId", Store.id(user));
                like.put("createAt", Store.now());
                store.insert("topicLikes", like);
            } else if (!liked && like != null) {
                store.table("topicLikes").remove(like);
            }
        }
    }

    static Map<String, Object> like(Store store, int topicId, int userId) {
        synchronized (store) {
            for (Map<String, Object> like : store.table("topicLikes")) {
                if (number(like.get("topicId")) == topicId && number(like.get("userId")) == userId) {
                    return like;
                }
            }
        }
        return null;
    }

    static List<Map<String, Object>> topicViews(Store store, Map<String, Object> viewer, List<Map<String, Object>> topics) {
        List<Map<String, Object>> views = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> topic : topics) {
            views.add(topicView(store, viewer, topic));
        }
        return views;
    }

    /** A topic as the app's models read it: writer, labels, like and comment counts for the viewer, whether the viewer follows the writer. */
    static Map<String, Object> topicView(Store store, Map<String, Object> viewer, Map<String, Object> topic) {
        Map<String, Object> view;
        synchronized (store) {
            view = new LinkedHashMap<String, Object>(topic);
        }
        int id = Store.id(topic);
        Map<String, Object> writer = store.find("users", number(topic.get("userId")));
        if (writer != null) {
            view.put("userName", writer.get("userName"));
            view.put("author", writer.get("userName"));
            view.put("headPic", writer.get("headPic"));
            view.put("verifySrc", writer.get("verifySrc"));
            view.put("verifyStatus", writer.get("verifyStatus"));
        }
        boolean liked = viewer != null && like(store, id, Store.id(viewer)) != null;
        view.put("praiseNum", likes(store, id));
        view.put("isTopicParise", liked ? 1 : 0);
        view.put("likes", liked);
        view.put("isWatch", viewer != null && followed(store, Store.id(viewer)).contains(number(topic.get("userId"))) ? 1 : 0);
        view.put("viewerNum", String.valueOf(number(topic.get("viewerNum"))));
        List<Map<String, Object>> labels = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> group : store.table("topicGroups")) {
            if (inGroup(topic, Store.id(group))) {
                Map<String, Object> label = new LinkedHashMap<String, Object>();
                label.put("labelId", Store.id(group));
                label.put("labelName", group.get("labelName"));
                labels.add(label);
            }
        }
        view.put("topicLabelList", labels);
        view.put("joinNum", comments(store, null, id).size());
        SocialEndpoints.putCollection(store, view, viewer, id);
        return view;
    }

    static Map<String, Object> groupView(Store store, Map<String, Object> group) {
        Map<String, Object> view = new LinkedHashMap<String, Object>(group);
        view.put("topicNum", topics(store, USER_TOPIC, Store.id(group), false).size());
        return view;
    }

    /** The topic groups as the tags of the community home. */
    static List<Map<String, Object>> labels(Store store) {
        List<Map<String, Object>> labels = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> group : store.table("topicGroups")) {
            Map<String, Object> label = new LinkedHashMap<String, Object>();
            label.put("id", Store.id(group));
            label.put("labelName", group.get("labelName"));
            label.put("labelPic", group.get("labelPic"));
            label.put("typeNum", topics(store, USER_TOPIC, Store.id(group), false).size());
            labels.add(label);
        }
        return labels;
    }

    static List<Map<String, Object>> otherUsers(Store store, Map<String, Object> viewer) {
        List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> user : store.table("users")) {
                if (viewer == null || Store.id(user) != Store.id(viewer)) {
                    Map<String, Object> view = new LinkedHashMap<String, Object>();
                    for (String key : new String[] {"id", "userName", "headPic", "verifySrc", "verifyStatus", "watchNum"}) {
                        view.put(key, user.get(key));
                    }
                    users.add(view);
                }
            }
        }
        return users;
    }

    /** A topic's comments, newest first, each with its replies. */
    static List<Map<String, Object>> comments(Store store, Map<String, Object> viewer, int topicId) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> comment : store.table("topicComments")) {
                if (number(comment.get("topicId")) == topicId) {
                    rows.add(comment);
                }
            }
        }
        Collections.reverse(rows);
        List<Map<String, Object>> views = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> comment : rows) {
            views.add(commentView(store, viewer, comment));
        }
        return views;
    }

    static Map<String, Object> commentView(Store store, Map<String, Object> viewer, Map<String, Object> comment) {
        Map<String, Object> view;
        synchronized (store) {
            view = new LinkedHashMap<String, Object>(comment);
        }
        Map<String, Object> writer = store.find("users", number(comment.get("userId")));
        if (writer != null) {
            view.put("userName", writer.get("userName"));
            view.put("userPic", writer.get("headPic"));
        }
        List<Map<String, Object>> replies = replies(store, Store.id(comment));
        view.put("replies", replies);
        view.put("replyNum", replies.size());
        view.put("goodTimes", number(comment.get("goodTimes")) + commentPraises(store, Store.id(comment)));
        view.put("praise", viewer != null && praise(store, "commentPraises", Store.id(comment), Store.id(viewer)) != null);
        return view;
    }

    /** A comment's replies, oldest first. */
    static List<Map<String, Object>> replies(Store store, int commentId) {
        List<Map<String, Object>> views = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> reply : store.table("topicReplies")) {
                if (number(reply.get("commentId")) == commentId) {
                    rows.add(reply);
                }
            }
        }
        for (Map<String, Object> reply : rows) {
            views.add(replyView(store, reply));
        }
        return views;
    }

    /**
     * A reply (row: userId its writer, replyUserId the user answered) as the app reads it
     * (RichTextCommentViewHelper shows "replyUserName回复userName"): its writer as replyUserId
     * (replyUserName, replyUserPic), the user answered as userId (userName, userPic).
     */
    static Map<String, Object> replyView(Store store, Map<String, Object> reply) {
        Map<String, Object> view;
        synchronized (store) {
            view = new LinkedHashMap<String, Object>(reply);
        }
        view.put("replyUserId", reply.get("userId"));
        view.put("userId", reply.get("replyUserId"));
        Map<String, Object> writer = store.find("users", number(reply.get("userId")));
        if (writer != null) {
            view.put("replyUserName", writer.get("userName"));
            view.put("replyUserPic", writer.get("headPic"));
        }
        Map<String, Object> replied = store.find("users", number(reply.get("replyUserId")));
        if (replied != null) {
            view.put("userName", replied.get("userName"));
            view.put("userPic", replied.get("headPic"));
        }
        return view;
    }
}
