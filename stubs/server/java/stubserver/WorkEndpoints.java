/*
 * Part of the stand-in API server (see ApiServer): works and their comments: the work
 * detail (three paths: WorkDetailV4, the old exhibit/{}/work/{} and exhibit_second/work/{}), the
 * comment list and one comment with its replies, writing, editing and deleting comments and
 * replies, likes of a comment (workCommentPraises), reporting a comment or a user, and the work's
 * sell type. A comment or reply is edited or deleted only by its writer. A reply carries its own
 * id also as "commentId", the field the app reads a reply's id from.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WorkEndpoints {

    private WorkEndpoints() {
    }

    static void register(ApiServer server) {
        ApiServer.Endpoint detail = new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> shown = shownWork(call.store, work(call, call.ids.get(call.ids.size() - 1)));
                SocialEndpoints.putPraises(call.store, shown, call.viewer());
                SocialEndpoints.putAuthor(call.store, shown, call.viewer());
                // a work of an exhibition names it and its gallery (the page's exhibition line)
                Map<String, Object> exhibit = call.store.find("exhibitions", DiscoverEndpoints.number(shown.get("exhibitId")));
                if (exhibit != null) {
                    shown.put("exhibitName", exhibit.get("name"));
                    shown.put("gallery", call.store.find("galleries", DiscoverEndpoints.number(exhibit.get("galleryId"))));
                }
                return shown;
            }
        };
        server.user("exhibit/WorkDetailV4/{}", "result", detail);
        server.user("exhibit/{}/work/{}", "result", detail);
        server.user("exhibit_second/work/{}", "result", detail);

        server.user("exhibit/{}/work/{}/comments", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                int workId = Store.id(work(call, call.ids.get(1)));
                List<Object> list = new ArrayList<Object>();
                for (Map<String, Object> comment : comments(call.store, workId)) {
                    list.add(putPraise(call.store, shownComment(call.store, comment), call.viewer()));
                }
                Collections.reverse(list);
                return list;
            }
        });
        server.user("exhibit/{}/work/{}/comment/{}", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return putPraise(call.store, shownComment(call.store, comment(call, call.ids.get(2))), call.viewer());
            }
        });
        // Likes of a comment (once per user): praiseSecond (which also names praisedUserId, the
        // writer) and the old praise; cancelPraise takes the like back. Each answers the count.
        ApiServer.Endpoint praise = new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return setPraise(call, true);
            }
        };
        server.user("exhibit/{}/work/{}/comment/{}/praiseSecond", "result", praise);
        server.user("exhibit/{}/work/{}/comment/{}/praise", "result", praise);
        server.user("exhibit/{}/work/{}/comment/{}/cancelPraise", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return setPraise(call, false);
            }
        });
        server.user("exhibit/{}/work/{}/addComment", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> work = work(call, call.ids.get(1));
                Map<String, Object> comment = new LinkedHashMap<String, Object>();
                comment.put("exhibitId", work.get("exhibitId"));
                comment.put("workId", Store.id(work));
                comment.put("userId", Store.id(user));
                comment.put("commentTxt", call.required("commentText"));
                comment.put("createAt", Store.now());
                return shownComment(call.store, call.store.insert("workComments", comment));
            }
        });
        server.user("exhibit/{}/work/{}/edtComment", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> comment = own(call, comment(call, call.intParam("commentId", 0)));
                comment.put("commentTxt", call.required("commentText"));
                return shownComment(call.store, comment);
            }
        });
        server.user("exhibit/{}/work/{}/delComment", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> comment = own(call, comment(call, call.intParam("commentId", 0)));
                synchronized (call.store) {
                    call.store.table("workComments").remove(comment);
                    call.store.table("workReplies").removeAll(replies(call.store, Store.id(comment)));
                }
                return null;
            }
        });
        ApiServer.Endpoint addReply = new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> comment = comment(call, call.ids.get(2));
                // As the app reads a reply: replyUserId is its writer, userId the user answered
                // (parentId; none or 0 answers the comment's writer).
                int answered = call.intParam("parentId", 0);
                Map<String, Object> reply = new LinkedHashMap<String, Object>();
                reply.put("parentCommentId", Store.id(comment));
                reply.put("userId", answered > 0 ? answered : comment.get("userId"));
                reply.put("replyUserId", Store.id(user));
                reply.put("replyText", call.required("replyText"));
                reply.put("createAt", Store.now());
                return shownReply(call.store, call.store.insert("workReplies", reply));
            }
        };
        server.user("exhibit/{}/work/{}/comment/{}/addReply", "result", addReply);
        server.user("exhibit/{}/work/{}/comment/{}/addReplySecond", "result", addReply);
        server.user("exhibit/{}/work/{}/comment/{}/edtReply", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                if (call.ids.get(1) == 0) {
                    return ExhibitionEndpoints.editReply(call);
                }
                Map<String, Object> reply = ownReply(call, reply(call, call.ids.get(2), call.intParam("replyId", 0)));
                reply.put("replyText", call.required("replyText"));
                return shownReply(call.store, reply);
            }
        });
        server.user("exhibit/{}/work/{}/comment/{}/delReply", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> reply = ownReply(call, reply(call, call.ids.get(2), call.intParam("replyId", 0)));
                synchronized (call.store) {
                    call.store.table("workReplies").remove(reply);
                }
                return null;
            }
        });
        server.user("reportComment", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> report = report(call);
                Map<String, Object> comment = call.store.find("workComments", call.intParam("reportCommentId", 0));
                if (comment == null) {
                    throw new ApiException("404", "评论不存在");
                }
                report.put("reportCommentId", Store.id(comment));
                return call.store.insert("reports", report);
            }
        });
        server.user("reportUser", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return call.store.insert("reports", report(call));
            }
        });
        server.user("work/updateWorkSellType", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> work = work(call, call.intParam("workId", 0));
                if (!Integer.valueOf(Store.id(user)).equals(work.get("userId"))) {
                    throw new ApiException("403", "只能设置自己的作品");
                }
                String sellType = call.required("sellType");
                // "10": the price screen confirmed with no new choice (it fills in the saved one before its
                // listeners), so the work keeps its sale
                if (!"10".equals(sellType)) {
                    work.put("sellType", sellType);
                    work.put("sellPrice", "1".equals(sellType) ? call.intParam("sellPrice", 0) : 0);
                }
                return shownWork(call.store, work);
            }
        });
    }

    private static Map<String, Object> work(Call call, int id) throws ApiException {
        Map<String, Object> work = call.store.find("works", id);
        if (work == null) {
            throw new ApiException("404", "作品不存在");
        }
        return work;
    }

    private static int setPraise(Call call, boolean praised) throws ApiException {
        int commentId = Store.id(comment(call, call.ids.get(2)));
        DiscoverEndpoints.setPraise(call.store, "workCommentPraises", commentId, Store.id(call.user()), praised);
        return ExhibitionEndpoints.count(call.store, "workCommentPraises", "commentId", commentId);
    }

    /** Whether the viewer likes the shown comment. */
    private static Map<String, Object> putPraise(Store store, Map<String, Object> shown, Map<String, Object> viewer) {
        shown.put("praise", viewer != null
                && DiscoverEndpoints.praise(store, "workCommentPraises", Store.id(shown), Store.id(viewer)) != null);
        return shown;
    }

    private static Map<String, Object> comment(Call call, int id) throws ApiException {
        Map<String, Object> comment = call.store.find("workComments", id);
        if (comment == null) {
            throw new ApiException("404", "评论不存在");
        }
        return comment;
    }

    private static Map<String, Object> reply(Call call, int commentId, int replyId) throws ApiException {
        Map<String, Object> reply = call.store.find("workReplies", replyId);
        if (reply == null || !Integer.valueOf(commentId).equals(reply.get("parentCommentId"))) {
            throw new ApiException("404", "回复不存在");
        }
        return reply;
    }

    /** The row, when the signed-in user wrote it. */
    private static Map<String, Object> own(Call call, Map<String, Object> row) throws ApiException {
        if (!Integer.valueOf(Store.id(call.user())).equals(row.get("userId"))) {
            throw new ApiException("403", "只能修改自己的内容");
        }
        return row;
    }

    /** A reply's writer is its replyUserId. */
    private static Map<String, Object> ownReply(Call call, Map<String, Object> reply) throws ApiException {
        if (!Integer.valueOf(Store.id(call.user())).equals(reply.get("replyUserId"))) {
            throw new ApiException("403", "只能修改自己的内容");
        }
        return reply;
    }

    private static Map<String, Object> report(Call call) throws ApiException {
        Map<String, Object> user = call.user();
        Map<String, Object> reported = call.store.find("users", call.intParam("reportUserId", 0));
        if (reported == null) {
            throw new ApiException("404", "用户不存在");
        }
        Map<String, Object> report = new LinkedHashMap<String, Object>();
        report.put("userId", Store.id(user));
        report.put("reportUserId", Store.id(reported));
        report.put("reportType", call.intParam("reportType", 0));
        report.put("reportReason", call.param("reportReason"));
        report.put("createAt", Store.now());
        return report;
    }

    private static List<Map<String, Object>> comments(Store store, int workId) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> comment : store.table("workComments")) {
                if (Integer.valueOf(workId).equals(comment.get("workId"))) {
                    list.add(comment);
                }
            }
        }
        return list;
    }

    private static List<Map<String, Object>> replies(Store store, int commentId) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> reply : store.table("workReplies")) {
                if (Integer.valueOf(commentId).equals(reply.get("parentCommentId"))) {
                    list.add(reply);
                }
            }
        }
        return list;
    }

    /** The work with its comment count from the store. */
    static Map<String, Object> shownWork(Store store, Map<String, Object> work) {
        Map<String, Object> shown = new LinkedHashMap<String, Object>(work);
        shown.put("commentCount", comments(store, Store.id(work)).size());
        return shown;
    }

    static Map<String, Object> shownComment(Store store, Map<String, Object> comment) {
        Map<String, Object> shown = new LinkedHashMap<String, Object>(comment);
        putUser(store, shown, "userId", "userName", "userPic");
        shown.put("goodTimes", DiscoverEndpoints.number(comment.get("goodTimes"))
                + ExhibitionEndpoints.count(store, "workCommentPraises", "commentId", comment.get("id")));
        List<Object> replies = new ArrayList<Object>();
        for (Map<String, Object> reply : replies(store, Store.id(comment))) {
            replies.add(shownReply(store, reply));
        }
        shown.put("replies", replies);
        shown.put("replyNum", replies.size());
        return shown;
    }

    private static Map<String, Object> shownReply(Store store, Map<String, Object> reply) {
        Map<String, Object> shown = new LinkedHashMap<String, Object>(reply);
        shown.put("commentId", reply.get("id"));
        putUser(store, shown, "userId", "userName", "userPic");
        putUser(store, shown, "replyUserId", "replyUserName", "replyUserPic");
        return shown;
    }

    private static void putUser(Store store, Map<String, Object> row, String idField, String nameField, String picField) {
        Object id = row.get(idField);
        Map<String, Object> user = id instanceof Integer ? store.find("users", (Integer) id) : null;
        row.put(nameField, user == null ? null : user.get("userName"));
        row.put(picField, user == null ? null : user.get("headPic"));
    }
}
