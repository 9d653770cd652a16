/*
 * Part of the stand-in API server (see ApiServer): likes of works (job J06): a signed-in user
 * likes a work and takes the like back; the work detail shows the count, whether the viewer
 * likes it, and the users who like it, newest first; a user follows another (watchSecond) and
 * stops (unWatch); the work detail shows its author with works and fans counts and whether the
 * viewer follows them.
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
