/*
 * Part of the stand-in API server (see ApiServer): search. Every answer is a search over the
 * store's rows at the time of the call: exhibitions (ExhibitionEndpoints' "exhibitions", by name and gallery name), works
 * ("works"), topics ("topics"), galleries ("galleries", also as their columns) and users ("users"; artists are the
 * verified ones, verifyStatus 1, talents the others), the tables the detail screens read. A row matches when one
 * of its name fields holds the keyword (case ignored); an empty keyword matches nothing. The hot search words are
 * the rows of "searchTags" (seed: stubs/server/seed/search.json).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SearchEndpoints {

    /** Rows per page where the app sends only a page number. */
    static final int PAGE_SIZE = 10;

    private SearchEndpoints() {
    }

    static void register(ApiServer server) {
        // DisplayListFragment: Response2<DisplayModels>, the page's exhibitions under "exhibits".
        server.user("exhibits/search", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                List<Map<String, Object>> exhibits = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> exhibit : ExhibitionEndpoints.filter(call.store, null, null, null)) {
                    exhibits.add(ExhibitionEndpoints.listItem(call.store, exhibit));
                }
                List<Map<String, Object>> found = find(exhibits, call.param("exhibitName"), "name", "galleryName");
                Map<String, Object> result = new LinkedHashMap<String, Object>();
                result.put("total", found.size());
                result.put("exhibits", page(found, call.intParam("pageIndex", 1), PAGE_SIZE));
                return result;
            }
        });
        // ExhibitWorkListFragment: Response3<ExhibitWorkVoModel>.
        server.user("works/search", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                return page(find(call.store, call.param("workName"), new String[] {"works"},
                        "workName", "name", "author"), call.intParam("pageIndex", 1), PAGE_SIZE);
            }
        });
        // The category pages: Response3<GalleryModel> (with the counts of baseInfo) and Response3<UserModel>.
        server.user("gallery/search", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                List<Map<String, Object>> galleries = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> gallery : page(find(call.store, call.param("key"),
                        new String[] {"galleries"}, "galleryName"), call.intParam("pageIndex", 1), PAGE_SIZE)) {
                    galleries.add(GalleryEndpoints.gallery(call.store, gallery, viewer));
                }
                return galleries;
            }
        });
        server.user("arts/search", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return page(users(call.store, call.param("key"), true, call.viewer()), call.intParam("pageIndex", 1), PAGE_SIZE);
            }
        });
        server.user("talents/search", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return page(users(call.store, call.param("key"), false, call.viewer()), call.intParam("pageIndex", 1), PAGE_SIZE);
            }
        });
        // SearchTagFragment: Response3<SearchKeyWords>, hot words first, then by sortNumber.
        server.user("v3/search/findSearchTag", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                List<Map<String, Object>> tags = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> row : call.store.table("searchTags")) {
                        if (number(row.get("isDeleted")) == 0) {
                            tags.add(row);
                        }
                    }
                }
                java.util.Collections.sort(tags, new java.util.Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        int d = Integer.compare(number(a.get("keywordType")), number(b.get("keywordType")));
                        return d != 0 ? d : Integer.compare(number(a.get("sortNumber")), number(b.get("sortNumber")));
                    }
                });
                return tags;
            }
        });
        // The search host's global search (TopicSearchFragment type 1: articles; TagExhibitionFragment
        // type 2: galleries by name and description, as their columns, SpecialVoModel); "from" is the
        // page the app asks for, "size" its length.
        server.open("app-search/search", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int type = call.intParam("searchType", 1);
                List<Map<String, Object>> found;
                if (type == 1) {
                    // the articles (topicType "4"); the community's posts ("5") are not 图文
                    found = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> topic : find(call.store, call.param("key"), new String[] {"topics"},
                            "topicName", "topicDesc")) {
                        if ("4".equals(String.valueOf(topic.get("topicType")))) {
                            found.add(topic);
                        }
                    }
                } else if (type == 2) {
                    found = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> gallery : find(call.store, call.param("key"), new String[] {"galleries"},
                            "galleryName", "galleryDesc")) {
                        found.add(GalleryEndpoints.column(call.store, gallery, call.viewer()));
                    }
                } else {
                    throw new ApiException("400", "不支持的搜索类型 " + type);
                }
                List<Map<String, Object>> shown = page(found, call.intParam("from", 1), call.intParam("size", 15));
                // the page's articles as topics are read, with their comment counts
                return type == 1 ? DiscoverEndpoints.topicViews(call.store, call.viewer(), shown) : shown;
            }
        });
    }

    /** The rows of the tables whose fields hold the keyword, in table then id order. */
    static List<Map<String, Object>> find(Store store, String keyword, String[] tables, String... fields) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (String table : tables) {
                rows.addAll(store.table(table));
            }
        }
        return find(rows, keyword, fields);
    }

    /** The rows whose fields hold the keyword, in their order. */
    static List<Map<String, Object>> find(List<Map<String, Object>> rows, String keyword, String... fields) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return found;
        }
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        for (Map<String, Object> row : rows) {
            for (String field : fields) {
                Object value = row.get(field);
                if (value != null && String.valueOf(value).toLowerCase(Locale.ROOT).contains(key)) {
                    found.add(row);
                    break;
                }
            }
        }
        return found;
    }

    /** Users whose name holds the keyword: verified ones (artists) or the others (talents); no password or token, whether the viewer follows them. */
    static List<Map<String, Object>> users(Store store, String keyword, boolean verified, Map<String, Object> viewer) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : find(store, keyword, new String[] {"users"}, "userName")) {
            if ((number(row.get("verifyStatus")) == 1) == verified) {
                Map<String, Object> user = new LinkedHashMap<String, Object>(row);
                user.remove("password");
                user.remove("token");
                SocialEndpoints.putCounts(store, user, viewer);
                found.add(user);
            }
        }
        return found;
    }

    /** The rows of a 1-based page; a page below 1 counts as the first. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, int pageIndex, int size) {
        int from = (Math.max(pageIndex, 1) - 1) * Math.max(size, 1);
        return new ArrayList<Map<String, Object>>(rows.subList(Math.min(from, rows.size()),
                Math.min(from + Math.max(size, 1), rows.size())));
    }

    static int number(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
