/*
 * Part of the stand-in API server (see ApiServer): likes of works (job J06): a signed-in user
 * likes a work and takes the like back; the work detail shows the count, whether the viewer
 * likes it, and the users who like it, newest first; a user follows another (watchSecond) and
 * stops (unWatch); the work detail shows its author with works and fans counts and whether the
 * viewer follows them; the lists of whom a user follows (users, galleries) and of a user's fans,
 * newest first; a user's page counts (following, fans) and whether the viewer follows them; a
 * user's collections (DiscoverEndpoints' addLikesTopicAndExhibit) of articles (type 4) and topics
 * (type 5), newest first.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
    }

    private static void registerCollections(ApiServer server) {
        server.user("v3/user/myCollections", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                String type = call.param("type");
                if (!"4".equals(type) && !"5".equals(type)) {
                    throw new ApiException("404", "不支持的收藏类型");
                }
                Object owner = call.intParam("otherUserId", 0);
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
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
        server.user("watchSecond", "result", new ApiServer.Endpoint() {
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

    /** A user as the lists and the user's page show them: all but the password, with the counts. */
    static Map<String, Object> userShown(Store store, Map<String, Object> user, Map<String, Object> viewer) {
        Map<String, Object> shown = AccountEndpoints.shown(user);
        putCounts(store, shown, viewer);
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
