/*
 * Part of the stand-in API server (see ApiServer): likes of works: a signed-in user
 * likes a work and takes the like back; the work detail shows the count, whether the viewer
 * likes it, and the users who like it, newest first; a user follows another (watchSecond, old path
 * watch) and stops (unWatch); the work detail shows its author with works and fans counts and whether the
 * viewer follows them; the lists of whom a user follows (users, galleries) and of a user's fans,
 * newest first; a user's page counts (following, fans, comments) and whether the viewer follows them; a
 * user's collections (DiscoverEndpoints' addLikesTopicAndExhibit) of articles (type 4) and topics
 * (type 5), galleries' columns (1, GalleryEndpoints' galleryWatches), pictures (2,
 * pictureCollection) and goods (8, StoreEndpoints' goodsLikes), exhibitions
 * (listLikesTopicAndExhibit) and liked works (new_likes), newest first; a work's likers; whether
 * the viewer follows listed users (watchStatus); a user's comments (myComments, delMyComments).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Likes, follows and collections are kept as rows in the store's tables (workPraises, userWatches,
 * topicCollections, pictureCollections, galleryWatches, goodsLikes, exhibitLikes). Each handler
 * reads or changes those tables while holding the store's lock. A like, follow or collection is
 * added only when no matching row exists, so repeating one adds no second row. The lists add each
 * match at the front, which puts the latest-inserted row first (userComments then sorts by
 * createAt), and are then paged by DiscoverEndpoints.page. Other endpoints call userShown,
 * putCounts, putPraises, putAuthor and putCollection to add these counts and flags to the maps
 * they return.
 */
final class SocialEndpoints {

    private SocialEndpoints() {
    }

    static void register(ApiServer server) {
        server.user("exhibit/{}/work/{}/praise", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                int workId = workId(call);
                synchronized (call.store) {
                    if (praise(call.store, workId, userId) == null) {
                        Map<String, Object> praise = new LinkedHashMap<String, Object>();
                        praise.put("workId", workId);
                        praise.put("userId", userId);
                        praise.put("createAt", Store.now());
                        call.store.insert("workPraises", praise);
                    }
                }
                return praiseCount(call.store, workId);
            }
        });
        server.user("exhibit/{}/work/{}/cancelPraise", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                int workId = workId(call);
                synchronized (call.store) {
                    call.store.table("workPraises").remove(praise(call.store, workId, userId));
                }
                return praiseCount(call.store, workId);
            }
        });
        registerWatches(server);
        registerCollections(server);
        registerLikeLists(server);
        registerUserComments(server);
    }

    private static void registerCollections(ApiServer server) {
        server.user("v3/user/myCollections", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                String type = call.param("type");
                if (!"1".equals(type) && !"2".equals(type) && !"4".equals(type) && !"5".equals(type) && !"8".equals(type)) {
                    throw new ApiException("404", "不支持的收藏类型");
                }
                Object owner = call.intParam("otherUserId", 0);
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    // type 2: the pictures collected in the big-image viewers
                    for (Map<String, Object> picture : call.store.table("pictureCollections")) {
                        if ("2".equals(type) && owner.equals(picture.get("userId"))) {
                            rows.add(0, picture);
                        }
                    }
                    // type 1: the columns collected, a gallery's column (scourceTable "default") by following the gallery
                    for (Map<String, Object> watch : call.store.table("galleryWatches")) {
                        Map<String, Object> gallery = call.store.find("galleries", ((Number) watch.get("galleryId")).intValue());
                        if ("1".equals(type) && owner.equals(watch.get("userId")) && gallery != null) {
                            rows.add(0, GalleryEndpoints.column(call.store, gallery, viewer));
                        }
                    }
                    // type 8: the goods collected in the store (StoreEndpoints' goodsLikes)
                    for (Map<String, Object> like : call.store.table("goodsLikes")) {
                        Map<String, Object> goods = call.store.find("goods", (Integer) like.get("goodsId"));
                        if ("8".equals(type) && owner.equals(like.get("userId")) && goods != null) {
                            rows.add(0, StoreEndpoints.listedOne(call.store, goods, viewer));
                        }
                    }
                    for (Map<String, Object> row : call.store.table("topicCollections")) {
                        Map<String, Object> topic = call.store.find("topics", (Integer) row.get("topicId"));
                        if (owner.equals(row.get("userId")) && topic != null && type.equals(String.valueOf(topic.get("topicType")))) {
                            Map<String, Object> shown = DiscoverEndpoints.topicView(call.store, viewer, topic);
                            shown.put("topicId", Store.id(topic));
                            rows.add(0, shown);
                        }
                    }
                }
                return DiscoverEndpoints.page(call, rows);
            }
        });
    }

    private static void registerLikeLists(ApiServer server) {
        // type 0 collects the picture (once per address), 1 takes back pictureId, or without it the one of that address
        server.user("v3/user/pictureCollection", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Object userId = Store.id(call.user());
                String path = call.required("picPath");
                synchronized (call.store) {
                    Map<String, Object> found = null;
                    for (Map<String, Object> picture : call.store.table("pictureCollections")) {
                        if (userId.equals(picture.get("userId")) && (call.intParam("pictureId", 0) == 0
                                ? path.equals(picture.get("picPath")) : call.intParam("pictureId", 0) == Store.id(picture))) {
                            found = picture;
                        }
                    }
                    if (call.intParam("type", 0) == 1) {
                        call.store.table("pictureCollections").remove(found);
                        return null;
                    }
                    if (found == null) {
                        found = new LinkedHashMap<String, Object>();
                        found.put("userId", userId);
                        found.put("picPath", path);
                        found.put("pictureName", call.param("pictureName"));
                        found.put("pictureDesc", call.param("pictureDesc"));
                        found.put("sourceType", call.intParam("sourceType", 0));
                        found.put("createAt", Store.now());
                        found = call.store.insert("pictureCollections", found);
                    }
                    return Store.id(found);
                }
            }
        });
        server.user("v3/listLikesTopicAndExhibit", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                if (!"exhibit".equals(call.param("likeType"))) {
                    throw new ApiException("404", "不支持的收藏类型");
                }
                Object owner = call.intParam("otherUserId", 0);
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> like : call.store.table("exhibitLikes")) {
                        Map<String, Object> exhibit = call.store.find("exhibitions", (Integer) like.get("exhibitId"));
                        if (owner.equals(like.get("userId")) && exhibit != null) {
                            Map<String, Object> item = ExhibitionEndpoints.listItem(call.store, exhibit);
                            item.put("likes", true);
                            rows.add(0, item);
                        }
                    }
                }
                return DiscoverEndpoints.page(call, rows);
            }
        });
        // The works a user likes, latest like first (ArtRequestParams.getUserLikeInfo and getNewLikesUrl)
        server.user("new_likes", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                Object owner = call.intParam("otherUserId", 0);
                List<Map<String, Object>> works = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> praise : call.store.table("workPraises")) {
                        Map<String, Object> work = call.store.find("works", (Integer) praise.get("workId"));
                        if (owner.equals(praise.get("userId")) && work != null) {
                            Map<String, Object> shown = WorkEndpoints.shownWork(call.store, work);
                            putPraises(call.store, shown, viewer);
                            works.add(0, shown);
                        }
                    }
                }
                Map<String, Object> result = new LinkedHashMap<String, Object>();
                result.put("works", DiscoverEndpoints.page(call, works));
                return result;
            }
        });
        server.user("exhibit/{}/work/{}/praiseUsers", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                Object workId = workId(call);
                List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> praise : call.store.table("workPraises")) {
                        Map<String, Object> user = call.store.find("users", (Integer) praise.get("userId"));
                        if (workId.equals(praise.get("workId")) && user != null) {
                            users.add(0, userShown(call.store, user, viewer));
                        }
                    }
                }
                return DiscoverEndpoints.page(call, users);
            }
        });
    }

    /**
     * A user's comments, newest first: on articles (type 4), on topics (5), on works (6); the old
     * path comments lists the work comments. delMyComments deletes one of the signed-in user's own.
     */
    private static void registerUserComments(ApiServer server) {
        server.user("v3/user/myComments", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return DiscoverEndpoints.page(call, userComments(call, call.intParam("type", 0)));
            }
        });
        server.user("comments", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                // the old list (个人点评) knows exhibition and work comments by type: a work comment is 3
                List<Map<String, Object>> rows = userComments(call, 6);
                for (Map<String, Object> row : rows) {
                    row.put("type", 3);
                }
                return DiscoverEndpoints.page(call, rows);
            }
        });
        server.user("v3/user/delMyComments", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                // the id names a comment on a topic or on a work: of the user's own, the latest written
                Object userId = Store.id(call.user());
                synchronized (call.store) {
                    Map<String, Object> latest = null;
                    String from = null;
                    for (String table : new String[] {"topicComments", "workComments"}) {
                        Map<String, Object> comment = call.store.find(table, call.intParam("commentId", 0));
                        if (comment != null && userId.equals(comment.get("userId")) && (latest == null
                                || String.valueOf(comment.get("createAt")).compareTo(String.valueOf(latest.get("createAt"))) > 0)) {
                            latest = comment;
                            from = table;
                        }
                    }
                    if (latest == null) {
                        throw new ApiException("404", "评论不存在");
                    }
                    call.store.table(from).remove(latest);
                    return "删除成功";
                }
            }
        });
    }

    /** The comments of otherUserId of one kind (4 articles, 5 topics, 6 works; 0 all), newest first. */
    private static List<Map<String, Object>> userComments(Call call, int kind) throws ApiException {
        Map<String, Object> viewer = call.viewer();
        Object owner = call.intParam("otherUserId", 0);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (call.store) {
            for (Map<String, Object> comment : call.store.table("topicComments")) {
                Map<String, Object> topic = call.store.find("topics", DiscoverEndpoints.number(comment.get("topicId")));
                int type = topic == null ? 0 : DiscoverEndpoints.number(topic.get("topicType"));
                if (owner.equals(comment.get("userId")) && topic != null && (kind == 0 || kind == type)) {
                    Map<String, Object> shown = DiscoverEndpoints.commentView(call.store, viewer, comment);
                    for (String field : new String[] {"topicName", "topicPic", "marketingDesc"}) {
                        shown.put(field, topic.get(field));
                    }
                    shown.put("topicType", type);
                    shown.put("replyTimes", shown.get("replyNum"));
                    shown.put("type", 0);
                    rows.add(0, shown);
                }
            }
            for (Map<String, Object> comment : call.store.table("workComments")) {
                Map<String, Object> work = call.store.find("works", DiscoverEndpoints.number(comment.get("workId")));
                if (owner.equals(comment.get("userId")) && work != null && (kind == 0 || kind == 6)) {
                    Map<String, Object> shown = WorkEndpoints.shownComment(call.store, comment);
                    shown.put("exhibitWork", WorkEndpoints.shownWork(call.store, work));
                    shown.put("worksName", work.get("workName"));
                    shown.put("replyTimes", shown.get("replyNum"));
                    shown.put("type", 0);
                    rows.add(0, shown);
                }
            }
        }
        java.util.Collections.sort(rows, new java.util.Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return String.valueOf(b.get("createAt")).compareTo(String.valueOf(a.get("createAt")));
            }
        });
        return rows;
    }

    /** The user collects the topic or article (or takes it back): one row per user and topic. */
    static void setCollection(Store store, Map<String, Object> topic, Map<String, Object> user, boolean collected) {
        int userId = Store.id(user);
        int topicId = Store.id(topic);
        synchronized (store) {
            Map<String, Object> row = collection(store, userId, topicId);
            if (collected && row == null) {
                row = new LinkedHashMap<String, Object>();
                row.put("userId", userId);
                row.put("topicId", topicId);
                row.put("createAt", Store.now());
                store.insert("topicCollections", row);
            } else if (!collected && row != null) {
                store.table("topicCollections").remove(row);
            }
        }
    }

    private static Map<String, Object> collection(Store store, int userId, int topicId) {
        for (Map<String, Object> row : store.table("topicCollections")) {
            if (Integer.valueOf(userId).equals(row.get("userId")) && Integer.valueOf(topicId).equals(row.get("topicId"))) {
                return row;
            }
        }
        return null;
    }

    /** Whether the viewer collected the article, and how many users did. */
    static void putCollection(Store store, Map<String, Object> shown, Map<String, Object> viewer, int topicId) {
        int count = 0;
        synchronized (store) {
            for (Map<String, Object> row : store.table("topicCollections")) {
                count += Integer.valueOf(topicId).equals(row.get("topicId")) ? 1 : 0;
            }
            shown.put("collection", viewer != null && collection(store, Store.id(viewer), topicId) != null);
        }
        shown.put("collectionNum", count);
    }

    private static void registerWatches(ApiServer server) {
        // watch is the old path of watchSecond
        ApiServer.Endpoint watch = new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                int watchUserId = watched(call);
                synchronized (call.store) {
                    if (watch(call.store, userId, watchUserId) == null) {
                        Map<String, Object> watch = new LinkedHashMap<String, Object>();
                        watch.put("userId", userId);
                        watch.put("watchUserId", watchUserId);
                        watch.put("createAt", Store.now());
                        call.store.insert("userWatches", watch);
                    }
                }
                return null;
            }
        };
        server.user("watchSecond", "result", watch);
        server.user("watch", "result", watch);
        // whether the viewer follows each of the users uids names (comma separated)
        server.user("watchStatus", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                Map<String, Object> status = new LinkedHashMap<String, Object>();
                for (String uid : call.required("uids").split(",")) {
                    if (uid.trim().matches("\\d+")) {
                        synchronized (call.store) {
                            status.put(uid.trim(), viewer != null && watch(call.store, Store.id(viewer), Integer.parseInt(uid.trim())) != null);
                        }
                    }
                }
                return status;
            }
        });
        server.user("unWatch", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                int watchUserId = watched(call);
                synchronized (call.store) {
                    call.store.table("userWatches").remove(watch(call.store, userId, watchUserId));
                }
                return null;
            }
        });
        registerWatchLists(server);
    }

    /**
     * The users on one side of the watches whose other side is otherUserId, latest first: the
     * ones a user follows (watchUsers) or the user's fans (fans).
     */
    private static ApiServer.Endpoint users(final String ownField, final String listedField) {
        return new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                Object userId = call.intParam("otherUserId", 0);
                List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> watch : call.store.table("userWatches")) {
                        Map<String, Object> user = call.store.find("users", (Integer) watch.get(listedField));
                        if (userId.equals(watch.get(ownField)) && user != null) {
                            users.add(0, userShown(call.store, user, viewer));
                        }
                    }
                }
                return DiscoverEndpoints.page(call, users);
            }
        };
    }

    private static void registerWatchLists(ApiServer server) {
        server.user("watchUsers", "data", users("userId", "watchUserId"));
        server.user("fans", "data", users("watchUserId", "userId"));
        server.user("watchGalleries", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                Object userId = call.intParam("otherUserId", 0);
                List<Map<String, Object>> galleries = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> watch : call.store.table("galleryWatches")) {
                        Map<String, Object> gallery = call.store.find("galleries", ((Number) watch.get("galleryId")).intValue());
                        if (userId.equals(watch.get("userId")) && gallery != null) {
                            galleries.add(0, GalleryEndpoints.gallery(call.store, gallery, viewer));
                        }
                    }
                }
                return DiscoverEndpoints.page(call, galleries);
            }
        });
    }

    /** A user as the lists and the user's page show them: all but the password (and another's token), with the counts. */
    static Map<String, Object> userShown(Store store, Map<String, Object> user, Map<String, Object> viewer) {
        Map<String, Object> shown = AccountEndpoints.shown(user);
        if (viewer == null || Store.id(viewer) != Store.id(user)) {
            shown.remove("token");
        }
        putCounts(store, shown, viewer);
        // the page's 评论 count: the user's comments on articles, topics and works, as its list (myComments)
        shown.put("commentNum", ExhibitionEndpoints.count(store, "topicComments", "userId", shown.get("id"))
                + ExhibitionEndpoints.count(store, "workComments", "userId", shown.get("id")));
        return shown;
    }

    /** The user's following and fans counts, and whether the viewer follows them. */
    static void putCounts(Store store, Map<String, Object> shown, Map<String, Object> viewer) {
        Object userId = shown.get("id");
        int watching = 0;
        int fans = 0;
        synchronized (store) {
            for (Map<String, Object> watch : store.table("userWatches")) {
                watching += userId.equals(watch.get("userId")) ? 1 : 0;
                fans += userId.equals(watch.get("watchUserId")) ? 1 : 0;
            }
            shown.put("watch", viewer != null && watch(store, Store.id(viewer), (Integer) userId) != null);
        }
        shown.put("watchNum", watching);
        shown.put("fansNum", fans);
    }

    private static int watched(Call call) throws ApiException {
        Map<String, Object> user = call.store.find("users", call.intParam("watchUserId", 0));
        if (user == null) {
            throw new ApiException("20006", "用户不存在");
        }
        return Store.id(user);
    }

    private static Map<String, Object> watch(Store store, int userId, int watchUserId) {
        for (Map<String, Object> watch : store.table("userWatches")) {
            if (Integer.valueOf(userId).equals(watch.get("userId")) && Integer.valueOf(watchUserId).equals(watch.get("watchUserId"))) {
                return watch;
            }
        }
        return null;
    }

    /** The work's author as its detail shows them: works and fans counts, and whether the viewer follows them. */
    static void putAuthor(Store store, Map<String, Object> shown, Map<String, Object> viewer) {
        Object authorId = shown.get("userId");
        Map<String, Object> user = authorId instanceof Integer ? store.find("users", (Integer) authorId) : null;
        if (user == null) {
            return;
        }
        Map<String, Object> author = new LinkedHashMap<String, Object>();
        author.put("id", user.get("id"));
        author.put("userName", user.get("userName"));
        author.put("headPic", user.get("headPic"));
        synchronized (store) {
            int works = 0;
            for (Map<String, Object> work : store.table("works")) {
                works += authorId.equals(work.get("userId")) ? 1 : 0;
            }
            int fans = 0;
            for (Map<String, Object> watch : store.table("userWatches")) {
                fans += authorId.equals(watch.get("watchUserId")) ? 1 : 0;
            }
            author.put("worksNum", works);
            author.put("fansNum", fans);
            author.put("watch", viewer != null && watch(store, Store.id(viewer), (Integer) authorId) != null);
        }
        shown.put("user", author);
    }

    private static int workId(Call call) throws ApiException {
        Map<String, Object> work = call.store.find("works", call.ids.get(1));
        if (work == null) {
            throw new ApiException("404", "作品不存在");
        }
        return Store.id(work);
    }

    private static Map<String, Object> praise(Store store, int workId, int userId) {
        for (Map<String, Object> praise : store.table("workPraises")) {
            if (Integer.valueOf(workId).equals(praise.get("workId")) && Integer.valueOf(userId).equals(praise.get("userId"))) {
                return praise;
            }
        }
        return null;
    }

    private static int praiseCount(Store store, int workId) {
        int count = 0;
        for (Map<String, Object> praise : store.table("workPraises")) {
            if (Integer.valueOf(workId).equals(praise.get("workId"))) {
                count++;
            }
        }
        return count;
    }

    /** The work's likes as its detail shows them to that viewer (null for a visitor). */
    static void putPraises(Store store, Map<String, Object> shown, Map<String, Object> viewer) {
        int workId = Store.id(shown);
        List<Object> users = new ArrayList<Object>();
        synchronized (store) {
            for (Map<String, Object> praise : store.table("workPraises")) {
                if (Integer.valueOf(workId).equals(praise.get("workId"))) {
                    Map<String, Object> user = store.find("users", (Integer) praise.get("userId"));
                    if (user != null) {
                        Map<String, Object> shownUser = new LinkedHashMap<String, Object>();
                        shownUser.put("id", user.get("id"));
                        shownUser.put("userName", user.get("userName"));
                        shownUser.put("headPic", user.get("headPic"));
                        users.add(0, shownUser);
                    }
                }
            }
        }
        shown.put("praiseCount", users.size());
        shown.put("praise", viewer != null && praise(store, workId, Store.id(viewer)) != null);
        shown.put("praiseUsers", users);
    }
}
