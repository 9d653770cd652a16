/*
 * Part of the stand-in API server (see ApiServer): galleries and talents. The recommended
 * galleries (most followed first) and talents (users with artist labels, most works first), paged; a
 * gallery's base info, exhibitions and works; its column page (v4/column/columnDetail); following
 * a gallery (once per user; collecting its column is the same), its followers. A user's artist labels (table "userLabels") go out as verifyMan, the
 * line the list rows show. Counts come from the store: exhibitions and their works (tables of ExhibitionEndpoints), followers
 * ("galleryWatches"). The discover lists: all galleries with the most followed as recommended
 * (v3/discoveryGalleries), verified artists by recommendation (most works), followers or newest
 * (artist/v4/artistList), and the verified users of one kind (discoveryAll*: artists verifySrc 2,
 * curators 4, collectors 5). Seed: stubs/server/seed/galleries.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GalleryEndpoints {

    static final int PAGE_SIZE = 10;

    private GalleryEndpoints() {
    }

    static void register(ApiServer server) {
        server.user("recommend/galleries", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                final Map<String, Object> viewer = call.viewer();
                final Store store = call.store;
                List<Map<String, Object>> rows;
                synchronized (store) {
                    rows = new ArrayList<Map<String, Object>>(store.table("galleries"));
                }
                Collections.sort(rows, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        int byFans = followers(store, Store.id(b)) - followers(store, Store.id(a));
                        return byFans != 0 ? byFans : Store.id(a) - Store.id(b);
                    }
                });
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> gallery : page(call, rows)) {
                    out.add(gallery(store, gallery, viewer));
                }
                return out;
            }
        });
        server.user("recommend/talents", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                final Map<String, Object> viewer = call.viewer();
                final Store store = call.store;
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                synchronized (store) {
                    for (Map<String, Object> user : store.table("users")) {
                        if (ExhibitionEndpoints.count(store, "userLabels", "userId", Store.id(user)) > 0) {
                            rows.add(user);
                        }
                    }
                }
                Collections.sort(rows, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        int byWorks = worksOf(store, Store.id(b)) - worksOf(store, Store.id(a));
                        return byWorks != 0 ? byWorks : Store.id(a) - Store.id(b);
                    }
                });
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> user : page(call, rows)) {
                    out.add(talent(store, user, viewer));
                }
                return out;
            }
        });
        server.user("v3/discoveryGalleries", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                final Map<String, Object> viewer = call.viewer();
                final Store store = call.store;
                List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
                synchronized (store) {
                    for (Map<String, Object> gallery : store.table("galleries")) {
                        all.add(gallery(store, gallery, viewer));
                    }
                }
                List<Map<String, Object>> recommended = new ArrayList<Map<String, Object>>(all);
                Collections.sort(recommended, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        return DiscoverEndpoints.number(b.get("attentionTimes")) - DiscoverEndpoints.number(a.get("attentionTimes"));
                    }
                });
                Map<String, Object> groups = new LinkedHashMap<String, Object>();
                groups.put("recommendGalleryVos", recommended.subList(0, Math.min(3, recommended.size())));
                groups.put("allGalleryVos", page(call, all));
                return groups;
            }
        });
        server.user("artist/v4/artistList", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                final Store store = call.store;
                final int sort = call.intParam("sortType", 0);
                List<Map<String, Object>> rows = verified(store, 2);
                Collections.sort(rows, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        // 0 recommended: most works; 1 ranking: most followers; 2 newest.
                        return sort == 1 ? fans(store, Store.id(b)) - fans(store, Store.id(a))
                                : sort == 2 ? String.valueOf(b.get("createAt")).compareTo(String.valueOf(a.get("createAt")))
                                : worksOf(store, Store.id(b)) - worksOf(store, Store.id(a));
                    }
                });
                return talents(call, rows);
            }
        });
        String[][] kinds = {{"discovery/discoveryAllArtist", "2"}, {"discovery/discoveryAllCuratorList", "4"},
                {"discovery/discoveryAllCollectorList", "5"}};
        for (final String[] kind : kinds) {
            server.user(kind[0], "data", new ApiServer.Endpoint() {
                @Override
                public Object handle(Call call) throws ApiException {
                    call.viewer();
                    return talents(call, verified(call.store, Integer.parseInt(kind[1])));
                }
            });
        }
        server.user("gallery/{}/baseInfo", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return gallery(call.store, galleryOf(call), call.viewer());
            }
        });
        // The discover tab's gallery rows open the gallery's column page: the gallery (scourceTable
        // "default") with the topics it wrote (topics whose galleryId it is, with their comment counts), newest first, paged.
        server.user("v4/column/columnDetail", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> gallery = call.store.find("galleries", call.intParam("columnId", 0));
                if (gallery == null) {
                    throw new ApiException("404", "机构不存在");
                }
                List<Map<String, Object>> topics = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> topic : call.store.table("topics")) {
                        if (topic.get("galleryId") instanceof Number
                                && ((Number) topic.get("galleryId")).intValue() == Store.id(gallery)) {
                            topics.add(0, topic);
                        }
                    }
                }
                Map<String, Object> viewer = call.viewer();
                Map<String, Object> out = gallery(call.store, gallery, viewer);
                out.put("galleryDescTxt", gallery.get("galleryDesc"));
                // the page's heart: collecting the column is following the gallery
                out.put("collection", out.get("attention"));
                out.put("collectionNum", out.get("attentionTimes"));
                out.put("collectionUser", fans(call, gallery));
                out.put("topicNum", topics.size());
                out.put("topics", DiscoverEndpoints.topicViews(call.store, viewer, page(call, topics)));
                return out;
            }
        });
        server.user("gallery/{}/exhibits", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int galleryId = Store.id(galleryOf(call));
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> exhibit : ExhibitionEndpoints.filter(call.store, null, null, null)) {
                    if (((Number) exhibit.get("galleryId")).intValue() == galleryId) {
                        rows.add(exhibit);
                    }
                }
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> exhibit : page(call, rows)) {
                    out.add(ExhibitionEndpoints.listItem(call.store, exhibit));
                }
                Map<String, Object> result = new LinkedHashMap<String, Object>();
                result.put("total", rows.size());
                result.put("exhibitVos", out);
                return result;
            }
        });
        server.user("gallery/{}/works", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> result = new LinkedHashMap<String, Object>();
                result.put("works", page(call, galleryWorks(call.store, Store.id(galleryOf(call)))));
                return result;
            }
        });
        server.user("gallery/{}/watch", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return setWatch(call, galleryOf(call), true);
            }
        });
        server.user("gallery/{}/unWatch", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return setWatch(call, galleryOf(call), false);
            }
        });
        // collecting a gallery's column (type 0; 1 takes it back) is following the gallery
        server.user("v3/column/columnCollection", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return setWatch(call, column(call), call.intParam("type", 0) == 0);
            }
        });
        server.user("gallery/{}/fans", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return fans(call, galleryOf(call));
            }
        });
        server.user("v4/column/watchColumnUsers", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return fans(call, column(call));
            }
        });
    }

    /**
     * A gallery's followers, latest first (gallery/{}/fans, and v4/column/watchColumnUsers for
     * its column page, the gallery named by columnId).
     */
    private static List<Map<String, Object>> fans(Call call, Map<String, Object> gallery) throws ApiException {
        Map<String, Object> viewer = call.viewer();
        List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
        synchronized (call.store) {
            for (Map<String, Object> row : call.store.table("galleryWatches")) {
                Map<String, Object> user = call.store.find("users", ((Number) row.get("userId")).intValue());
                if (((Number) row.get("galleryId")).intValue() == Store.id(gallery) && user != null) {
                    users.add(0, SocialEndpoints.userShown(call.store, user, viewer));
                }
            }
        }
        return page(call, users);
    }

    /** The signed-in user follows the gallery (once) or stops; answers its followers then. */
    private static int setWatch(Call call, Map<String, Object> gallery, boolean watched) throws ApiException {
        int userId = Store.id(call.user());
        int galleryId = Store.id(gallery);
        synchronized (call.store) {
            Map<String, Object> row = watch(call.store, userId, galleryId);
            if (watched && row == null) {
                row = new LinkedHashMap<String, Object>();
                row.put("userId", userId);
                row.put("galleryId", galleryId);
                row.put("createAt", Store.now());
                call.store.insert("galleryWatches", row);
            } else if (!watched) {
                call.store.table("galleryWatches").remove(row);
            }
        }
        return followers(call.store, galleryId);
    }

    /** The gallery of a column call (columnId; scourceTable "default" is a gallery's column). */
    private static Map<String, Object> column(Call call) throws ApiException {
        Map<String, Object> gallery = call.store.find("galleries", call.intParam("columnId", 0));
        String table = call.param("scourceTable");
        if (gallery == null || (table != null && !"default".equals(table))) {
            throw new ApiException("404", "机构不存在");
        }
        return gallery;
    }

    private static Map<String, Object> galleryOf(Call call) throws ApiException {
        Map<String, Object> gallery = call.store.find("galleries", call.ids.get(0));
        if (gallery == null) {
            throw new ApiException("404", "机构不存在");
        }
        return gallery;
    }

    /** The rows of the page the call asks for (pageIndex from 1). */
    static List<Map<String, Object>> page(Call call, List<Map<String, Object>> rows) {
        int index = Math.max(1, call.intParam("pageIndex", 1));
        int from = (index - 1) * PAGE_SIZE;
        if (from >= rows.size()) {
            return new ArrayList<Map<String, Object>>();
        }
        return new ArrayList<Map<String, Object>>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /** The gallery as the app's GalleryModel: its counts and whether the viewer follows it. */
    static Map<String, Object> gallery(Store store, Map<String, Object> gallery, Map<String, Object> viewer) {
        int id = Store.id(gallery);
        Map<String, Object> out = new LinkedHashMap<String, Object>(gallery);
        int exhibits = 0;
        synchronized (store) {
            for (Map<String, Object> exhibit : store.table("exhibitions")) {
                if (((Number) exhibit.get("galleryId")).intValue() == id) {
                    exhibits++;
                }
            }
        }
        out.put("exhibitNum", exhibits);
        out.put("workNum", galleryWorks(store, id).size());
        out.put("attentionTimes", followers(store, id));
        out.put("attention", viewer != null && watch(store, Store.id(viewer), id) != null);
        // the 简介 page (descPage); the row's own galleryDesc is its text
        out.put("galleryDesc", store.address + "/gallery/" + id + ".html");
        return out;
    }

    /** The gallery's 简介 page (/gallery/N.html): its name, description and address; null for other paths. */
    static String descPage(Store store, String path) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/gallery/(\\d+)\\.html").matcher(path);
        Map<String, Object> gallery = m.matches() ? store.find("galleries", Integer.parseInt(m.group(1))) : null;
        return gallery == null ? null : CrowdEndpoints.page(gallery.get("galleryName"), gallery.get("galleryDesc"), gallery.get("address"));
    }

    /** The gallery's column (scourceTable "default") as the app's SpecialVoModel: a collected column, a 专题 found. */
    static Map<String, Object> column(Store store, Map<String, Object> gallery, Map<String, Object> viewer) {
        Map<String, Object> column = gallery(store, gallery, viewer);
        column.put("columnId", Store.id(gallery));
        column.put("columnType", 2);
        column.put("scourceTable", "default");
        column.put("galleryDescTxt", gallery.get("galleryDesc"));
        return column;
    }

    /** The works of the gallery's exhibitions, newest exhibition first. */
    static List<Map<String, Object>> galleryWorks(Store store, int galleryId) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> exhibit : ExhibitionEndpoints.filter(store, null, null, null)) {
            if (((Number) exhibit.get("galleryId")).intValue() == galleryId) {
                out.addAll(ExhibitionEndpoints.works(store, Store.id(exhibit)));
            }
        }
        return out;
    }

    static int followers(Store store, int galleryId) {
        return ExhibitionEndpoints.count(store, "galleryWatches", "galleryId", galleryId);
    }

    private static Map<String, Object> watch(Store store, int userId, int galleryId) {
        synchronized (store) {
            for (Map<String, Object> row : store.table("galleryWatches")) {
                if (((Number) row.get("userId")).intValue() == userId && ((Number) row.get("galleryId")).intValue() == galleryId) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The verified users of that kind (verifySrc), in the order they joined. */
    static List<Map<String, Object>> verified(Store store, int verifySrc) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> user : store.table("users")) {
                if (DiscoverEndpoints.number(user.get("verifyStatus")) == 1 && DiscoverEndpoints.number(user.get("verifySrc")) == verifySrc) {
                    rows.add(user);
                }
            }
        }
        return rows;
    }

    /** One page of users as the talent rows read them, with their follower numbers. */
    static List<Map<String, Object>> talents(Call call, List<Map<String, Object>> users) throws ApiException {
        Map<String, Object> viewer = call.viewer();
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> user : page(call, users)) {
            out.add(talent(call.store, user, viewer));
        }
        return out;
    }

    static int fans(Store store, int userId) {
        return ExhibitionEndpoints.count(store, "userWatches", "watchUserId", userId);
    }

    static int worksOf(Store store, int userId) {
        return ExhibitionEndpoints.count(store, "works", "userId", userId);
    }

    /** A user as the talent rows read it (the app's UserModel), without password or token, and whether the viewer follows them. */
    static Map<String, Object> talent(Store store, Map<String, Object> user, Map<String, Object> viewer) {
        Map<String, Object> out = new LinkedHashMap<String, Object>(user);
        SocialEndpoints.putCounts(store, out, viewer);
        out.remove("password");
        out.remove("token");
        StringBuilder labels = new StringBuilder();
        synchronized (store) {
            for (Map<String, Object> row : store.table("userLabels")) {
                if (((Number) row.get("userId")).intValue() == Store.id(user)) {
                    labels.append(labels.length() == 0 ? "" : " ").append(row.get("label"));
                }
            }
        }
        out.put("verifyMan", labels.toString());
        out.put("worksNum", worksOf(store, Store.id(user)));
        return out;
    }
}
