/*
 * Part of the stand-in API server (see ApiServer): the exhibition endpoints: the exhibition
 * lists (filtered by city and by time, paged), the cities that have exhibitions, a topic's
 * exhibitions, one exhibition with its gallery and works, the works of all exhibitions, and the
 * exhibition comments with their replies and likes (exhibitCommentPraises); the discover tab's
 * exhibitions with the city/time filter (v3/disExhibitsAndInit: each row with its views and its
 * works as exhibitArtistList). Tables: galleries, exhibitions, exhibitCities, exhibitComments,
 * exhibitCommentReplies (seed: stubs/server/seed/exhibitions.json), and works, the one table of works
 * (WorkEndpoints), whose exhibitId names an exhibition's.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ExhibitionEndpoints {

    /** Rows per page when the app sends no pageSize (the list screens count pages of 10). */
    static final int PAGE_SIZE = 10;
    /** A comment with at least this many praises is listed among the hot comments. */
    static final int HOT_PRAISES = 3;

    private ExhibitionEndpoints() {
    }

    static void register(ApiServer server) {
        // The exhibition list screen: citySort is a city code, timeSort 0 all, 2 running, 1 past.
        server.user("exhibits_new_union", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) {
                return page(call, filter(call.store, call.param("citySort"), call.param("timeSort"), null));
            }
        });
        server.user("v3/disExhibitsAndInit", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) {
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> exhibit : DiscoverEndpoints.page(call,
                        filter(call.store, call.param("citySort"), call.param("timeSort"), null))) {
                    Map<String, Object> row = listItem(call.store, exhibit);
                    row.put("worksSrc", 0);
                    row.put("totalViewNums", DiscoverEndpoints.number(exhibit.get("viewerNum")));
                    row.put("exhibitArtistList", works(call.store, Store.id(exhibit)));
                    rows.add(row);
                }
                return rows;
            }
        });
        // The older list: sortType is the city code.
        server.user("exhibits_new", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) {
                return page(call, filter(call.store, call.param("sortType"), null, null));
            }
        });
        server.user("exhibits", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                return page(call, filter(call.store, null, null, null));
            }
        });
        // The works of all exhibitions: sortType 2 most liked first, otherwise newest first; isHot=1
        // keeps only works someone has liked.
        server.user("v4/showExhibitWorks", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                final boolean byLikes = call.intParam("sortType", 1) == 2;
                List<Map<String, Object>> works = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> exhibit : filter(call.store, null, null, null)) {
                    for (Map<String, Object> work : works(call.store, Store.id(exhibit))) {
                        if (call.intParam("isHot", 0) != 1 || ((Number) work.get("likeTimes")).intValue() > 0) {
                            works.add(work);
                        }
                    }
                }
                java.util.Collections.sort(works, new java.util.Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        int likes = ((Number) b.get("likeTimes")).intValue() - ((Number) a.get("likeTimes")).intValue();
                        return byLikes && likes != 0 ? likes : Store.id(b) - Store.id(a);
                    }
                });
                int size = Math.max(1, call.intParam("pageSize", PAGE_SIZE));
                int index = Math.max(1, call.intParam("pageIndex", 1));
                List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();
                for (int i = (index - 1) * size; i < works.size() && i < index * size; i++) {
                    page.add(new LinkedHashMap<String, Object>(works.get(i)));
                }
                return page;
            }
        });
        server.user("exhibits_new/cities", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) {
                return cities(call.store);
            }
        });
        server.user("topic/{}/exhibits", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                Map<String, Object> page = page(call, filter(call.store, null, null, call.ids.get(0)));
                return page.get("exhibits");
            }
        });
        server.user("exhibit/{}", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return detail(call.store, exhibition(call), call.viewer());
            }
        });
        server.user("exhibit/{}/comments", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                return comments(call.store, Store.id(exhibition(call)));
            }
        });
        server.user("exhibit/{}/addComment", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> exhibit = exhibition(call);
                String text = call.param("commentText");
                if (text == null || text.trim().isEmpty()) {
                    throw new ApiException("400", "点评不能少于1个字");
                }
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("exhibitId", Store.id(exhibit));
                row.put("userId", Store.id(user));
                row.put("commentTxt", text);
                row.put("goodTimes", 0);
                row.put("createAt", Store.now());
                return comment(call.store, call.store.insert("exhibitComments", row));
            }
        });
        server.user("exhibit/{}/comment/{}", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                return comment(call.store, exhibitComment(call));
            }
        });
        server.user("exhibit/{}/comment/{}/praise", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return setPraise(call, true);
            }
        });
        server.user("exhibit/{}/comment/{}/cancelPraise", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return setPraise(call, false);
            }
        });
        server.user("exhibit/{}/comment/{}/addReply", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> comment = exhibitComment(call);
                String text = call.param("replyText") != null ? call.param("replyText") : call.param("commentText");
                if (text == null || text.trim().isEmpty()) {
                    throw new ApiException("400", "回复不能为空");
                }
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("commentId", Store.id(comment));
                row.put("userId", Store.id(user));
                // The user answered is sent as parentId (none or 0 answers the comment's writer).
                int answered = call.intParam("parentId", 0);
                row.put("replyUserId", answered > 0 ? answered : ((Number) comment.get("userId")).intValue());
                row.put("replyText", text);
                row.put("createAt", Store.now());
                return reply(call.store, call.store.insert("exhibitCommentReplies", row));
            }
        });
        server.user("exhibit/{}/comment/{}/delReply", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> comment = exhibitComment(call);
                Map<String, Object> reply = ownReply(call, user, Store.id(comment), "只能删除自己的回复");
                synchronized (call.store) {
                    call.store.table("exhibitCommentReplies").remove(reply);
                }
                return comment(call.store, comment);
            }
        });
    }

    /**
     * The viewer likes an exhibition comment (once; kept in exhibitCommentPraises) or takes the
     * like back; the comment's goodTimes counts them (HOT_PRAISES make it hot).
     */
    private static Map<String, Object> setPraise(Call call, boolean praised) throws ApiException {
        int userId = Store.id(call.user());
        Map<String, Object> comment = exhibitComment(call);
        synchronized (call.store) {
            if (DiscoverEndpoints.setPraise(call.store, "exhibitCommentPraises", Store.id(comment), userId, praised)) {
                comment.put("goodTimes", ((Number) comment.get("goodTimes")).intValue() + (praised ? 1 : -1));
            }
        }
        return comment(call.store, comment);
    }

    private static Map<String, Object> exhibition(Call call) throws ApiException {
        Map<String, Object> exhibit = call.store.find("exhibitions", call.ids.get(0));
        if (exhibit == null) {
            throw new ApiException("404", "展览不存在");
        }
        return exhibit;
    }

    /**
     * The viewer's favourite of an exhibition (v3/addLikesTopicAndExhibit and
     * deleteLikesTopicAndExhibit with topicId 0 and exhibitId): one row per user and exhibition
     * in "exhibitLikes"; answers the exhibition's detail as the viewer now sees it.
     */
    static Map<String, Object> setLike(Call call, boolean liked) throws ApiException {
        Map<String, Object> user = call.user();
        Map<String, Object> exhibit = call.store.find("exhibitions", call.intParam("exhibitId", 0));
        if (exhibit == null) {
            throw new ApiException("404", "展览不存在");
        }
        synchronized (call.store) {
            Map<String, Object> like = null;
            for (Map<String, Object> row : call.store.table("exhibitLikes")) {
                if (((Number) row.get("exhibitId")).intValue() == Store.id(exhibit)
                        && ((Number) row.get("userId")).intValue() == Store.id(user)) {
                    like = row;
                }
            }
            if (liked && like == null) {
                like = new LinkedHashMap<String, Object>();
                like.put("exhibitId", Store.id(exhibit));
                like.put("userId", Store.id(user));
                like.put("createAt", Store.now());
                call.store.insert("exhibitLikes", like);
            } else if (!liked && like != null) {
                call.store.table("exhibitLikes").remove(like);
            }
        }
        return detail(call.store, exhibit, user);
    }

    /**
     * Edits one's own reply to an exhibition comment: the app edits it on the work comments' path
     * with work 0 (CommentDetailFm.toEditComment), exhibit/E/work/0/comment/C/edtReply.
     */
    static Map<String, Object> editReply(Call call) throws ApiException {
        Map<String, Object> reply = ownReply(call, call.user(), call.ids.get(2), "只能编辑自己的回复");
        reply.put("replyText", call.required("replyText"));
        return reply(call.store, reply);
    }

    /** The user's own reply (replyId) to that comment; refused is the answer for another's. */
    private static Map<String, Object> ownReply(Call call, Map<String, Object> user, int commentId, String refused)
            throws ApiException {
        Map<String, Object> reply = call.store.find("exhibitCommentReplies", call.intParam("replyId", 0));
        if (reply == null || ((Number) reply.get("commentId")).intValue() != commentId) {
            throw new ApiException("404", "回复不存在");
        }
        if (((Number) reply.get("userId")).intValue() != Store.id(user)) {
            throw new ApiException("403", refused);
        }
        return reply;
    }

    private static Map<String, Object> exhibitComment(Call call) throws ApiException {
        Map<String, Object> comment = call.store.find("exhibitComments", call.ids.get(1));
        if (comment == null || ((Number) comment.get("exhibitId")).intValue() != call.ids.get(0)) {
            throw new ApiException("404", "点评不存在");
        }
        return comment;
    }

    /**
     * The exhibitions of a city ("0" or none: every city), of a time ("2" running today, "1" ended
     * before today, "0" or none: all) and of a topic (null: any), newest start first.
     */
    static List<Map<String, Object>> filter(Store store, String cityCode, String timeSort, Integer topicId) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> row : store.table("exhibitions")) {
                String start = String.valueOf(row.get("exhibitStartDate"));
                String end = String.valueOf(row.get("exhibitEndDate"));
                boolean city = cityCode == null || cityCode.isEmpty() || cityCode.equals("0")
                        || cityCode.equals(row.get("cityCode"));
                boolean time = timeSort == null || timeSort.isEmpty() || timeSort.equals("0")
                        || (timeSort.equals("2") && start.compareTo(today) <= 0 && end.compareTo(today) >= 0)
                        || (timeSort.equals("1") && end.compareTo(today) < 0);
                boolean topic = topicId == null || (row.get("topicIds") instanceof List
                        && ((List<?>) row.get("topicIds")).contains(topicId));
                if (city && time && topic) {
                    out.add(row);
                }
            }
            java.util.Collections.sort(out, new java.util.Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    int byStart = String.valueOf(b.get("exhibitStartDate")).compareTo(String.valueOf(a.get("exhibitStartDate")));
                    return byStart != 0 ? byStart : Store.id(a) - Store.id(b);
                }
            });
        }
        return out;
    }

    /** One page (pageIndex from 1, pageSize rows) as the list screens read it: total and exhibits. */
    static Map<String, Object> page(Call call, List<Map<String, Object>> rows) {
        int size = Math.max(1, call.intParam("pageSize", PAGE_SIZE));
        int index = Math.max(1, call.intParam("pageIndex", 1));
        List<Map<String, Object>> exhibits = new ArrayList<Map<String, Object>>();
        for (int i = (index - 1) * size; i < rows.size() && i < index * size; i++) {
            exhibits.add(listItem(call.store, rows.get(i)));
        }
        Map<String, Object> page = new LinkedHashMap<String, Object>();
        page.put("total", rows.size());
        page.put("exhibitNum", rows.size());
        page.put("exhibits", exhibits);
        return page;
    }

    /** A list row (the app's DisplayModel): the number of works and comments counted from the store. */
    static Map<String, Object> listItem(Store store, Map<String, Object> exhibit) {
        int id = Store.id(exhibit);
        Map<String, Object> gallery = store.find("galleries", ((Number) exhibit.get("galleryId")).intValue());
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("id", id);
        item.put("name", exhibit.get("name"));
        item.put("exhibitCity", exhibit.get("exhibitCity"));
        item.put("galleryName", gallery == null ? null : gallery.get("galleryName"));
        item.put("exhibitStartDate", exhibit.get("exhibitStartDate"));
        item.put("exhibitEndDate", exhibit.get("exhibitEndDate"));
        item.put("exhibitPic", exhibit.get("exhibitPic"));
        item.put("exhibitNum", String.valueOf(works(store, id).size()));
        item.put("viewerNum", String.valueOf(exhibit.get("viewerNum")));
        item.put("commentNum", String.valueOf(count(store, "exhibitComments", "exhibitId", id)));
        return item;
    }

    /** The cities of the city table, each with the number of its exhibitions, in list order. */
    static List<Map<String, Object>> cities(Store store) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> city : store.table("exhibitCities")) {
                Map<String, Object> copy = new LinkedHashMap<String, Object>(city);
                copy.put("exhibitsCount", count(store, "exhibitions", "cityCode", city.get("cityCode")));
                out.add(copy);
            }
        }
        return out;
    }

    /** The exhibition as its detail screen reads it (the app's ExhibitVoModel). */
    static Map<String, Object> detail(Store store, Map<String, Object> exhibit, Map<String, Object> viewer) {
        int id = Store.id(exhibit);
        Map<String, Object> out = new LinkedHashMap<String, Object>(exhibit);
        out.remove("topicIds");
        Map<String, Object> gallery = store.find("galleries", ((Number) exhibit.get("galleryId")).intValue());
        if (gallery != null) {
            out.put("gallery", GalleryEndpoints.gallery(store, gallery, viewer));
            out.put("galleryName", gallery.get("galleryName"));
            out.put("garreryId", Store.id(gallery));
        }
        List<Map<String, Object>> works = works(store, id);
        out.put("works", works);
        out.put("exhibitNum", works.size());
        out.put("commentCount", count(store, "exhibitComments", "exhibitId", id));
        boolean likes = false;
        if (viewer != null) {
            synchronized (store) {
                for (Map<String, Object> like : store.table("exhibitLikes")) {
                    likes |= id == ((Number) like.get("exhibitId")).intValue()
                            && Store.id(viewer) == ((Number) like.get("userId")).intValue();
                }
            }
        }
        out.put("likes", likes);
        return out;
    }

    static List<Map<String, Object>> works(Store store, int exhibitId) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> work : store.table("works")) {
                if (work.get("exhibitId") instanceof Number && ((Number) work.get("exhibitId")).intValue() == exhibitId) {
                    out.add(new LinkedHashMap<String, Object>(work));
                }
            }
        }
        return out;
    }

    /**
     * The comments of the exhibition: the hot ones (at least HOT_PRAISES praises, most praised
     * first) and the others in the order they were written.
     */
    static Map<String, Object> comments(Store store, int exhibitId) {
        List<Map<String, Object>> hot = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> normal = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> row : store.table("exhibitComments")) {
                if (((Number) row.get("exhibitId")).intValue() == exhibitId) {
                    (((Number) row.get("goodTimes")).intValue() >= HOT_PRAISES ? hot : normal).add(comment(store, row));
                }
            }
        }
        java.util.Collections.sort(hot, new java.util.Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return ((Number) b.get("goodTimes")).intValue() - ((Number) a.get("goodTimes")).intValue();
            }
        });
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("hotComments", hot);
        out.put("normalComments", normal);
        return out;
    }

    /** A comment (the app's ExhibitCommentVoModel) with its writer and replies. */
    static Map<String, Object> comment(Store store, Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<String, Object>(row);
        Map<String, Object> user = store.find("users", ((Number) row.get("userId")).intValue());
        out.put("userName", user == null ? null : user.get("userName"));
        out.put("userPic", user == null ? null : user.get("headPic"));
        List<Map<String, Object>> replies = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> reply : store.table("exhibitCommentReplies")) {
                if (((Number) reply.get("commentId")).intValue() == Store.id(row)) {
                    replies.add(reply(store, reply));
                }
            }
        }
        out.put("replies", replies);
        out.put("replyTimes", replies.size());
        return out;
    }

    /**
     * A reply (row: userId its writer, replyUserId the user answered) as the app's
     * ExhibitCommentReplyVoModel reads it: its own id as commentId, its writer as replyUserId
     * (replyUserName, replyUserPic) and the user answered as userId (userName, userPic).
     */
    static Map<String, Object> reply(Store store, Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<String, Object>(row);
        Map<String, Object> user = store.find("users", ((Number) row.get("userId")).intValue());
        Map<String, Object> to = store.find("users", ((Number) row.get("replyUserId")).intValue());
        out.put("commentId", row.get("id"));
        out.put("replyUserId", row.get("userId"));
        out.put("replyUserName", user == null ? null : user.get("userName"));
        out.put("replyUserPic", user == null ? null : user.get("headPic"));
        out.put("userId", row.get("replyUserId"));
        out.put("userName", to == null ? null : to.get("userName"));
        out.put("userPic", to == null ? null : to.get("headPic"));
        return out;
    }

    static int count(Store store, String table, String field, Object value) {
        int n = 0;
        synchronized (store) {
            for (Map<String, Object> row : store.table(table)) {
                if (value != null && value.equals(row.get(field))) {
                    n++;
                }
            }
        }
        return n;
    }
}
