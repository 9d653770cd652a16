/*
 * Part of the stand-in API server (see ApiServer): crowdfunding and crowdsourcing.
 * Crowdfunding: projects (add, list, detail, like, one's own or liked), their pay-back levels (add,
 * list with the days from the project's end to the pay-back, delete), comments with replies and
 * likes (crowdsourcing ones on the generic comment/ paths, type 8; a project of either counts its
 * comments as commentNum), the support page (project with its levels and the free-amount row, id 0) and
 * support orders (and the paid ones of one's own project, newest first, with the supporter,
 * address and level); a support order
 * stays unpaid until paid(), the payment service's notice, which only a test calls; the project's
 * supporter count and funds count paid orders only. Crowdsourcing: categories, projects (add,
 * list, detail, like, one's own), bids on a project (order), the bids with the reward left to
 * allot (order/list), the bidders (order/userList) and allotting a reward to a bid
 * (reward/allot, by the project's owner, at most what is left; none until then) and the pay
 * information of a project's escrowed reward (escrowPayInfo); a posted project is open to bids
 * once the staff have reviewed it (audited(), which only a test calls). Both kinds' description
 * pages (projectDescUrl) are plain HTML pages (descPage). Seed: stubs/server/seed/crowd.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CrowdEndpoints {

    /** Rows per page of the project lists. */
    static final int PAGE_SIZE = 10;

    private CrowdEndpoints() {
    }

    static void register(ApiServer server) {
        server.user("crowdfunding/project/add", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> project = new LinkedHashMap<String, Object>();
                for (String field : new String[] {"projectName", "totalFunds", "completeDate", "mobilePhone"}) {
                    project.put(field, call.required(field));
                }
                for (String field : new String[] {"summary", "province", "city", "town", "imgPaths"}) {
                    project.put(field, call.param(field));
                }
                // the maker's real name, identity card and bank account: kept, not shown (project())
                Map<String, Object> maker = new LinkedHashMap<String, Object>();
                for (String field : new String[] {"name", "idNumber", "bankName", "branchName", "userName", "bankCard"}) {
                    maker.put(field, call.param(field));
                }
                project.put("maker", maker);
                String paths = call.param("imgPaths");
                project.put("coverUrl", paths == null ? "" : paths.split(",")[0]);
                project.put("userId", String.valueOf(Store.id(user)));
                project.put("nickname", user.get("userName"));
                project.put("status", "2");
                project.put("issuedDate", Store.now());
                project.put("createDate", Store.now());
                return Store.id(call.store.insert("cfProjects", project));
            }
        });
        server.user("crowdfunding/project/list", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> project : call.store.table("cfProjects")) {
                        rows.add(0, project(call, project));
                    }
                }
                return page(call, rows);
            }
        });
        server.user("crowdfunding/project/myProject", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                int type = call.intParam("type", 0);
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> project : call.store.table("cfProjects")) {
                        // type 0 (关注): the projects one liked; 1 (支持, opening one's orders): the ones one paid a support to; 2 (发起): one's own
                        if (type == 0 ? liked(call, "cfLikes", project) : type == 1 ? supports(call.store, userId, Store.id(project)) > 0
                                : String.valueOf(userId).equals(project.get("userId"))) {
                            rows.add(0, project(call, project));
                        }
                    }
                }
                return page(call, rows);
            }
        });
        server.user("crowdfunding/project/detail", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                Map<String, Object> project = call.store.find("cfProjects", call.intParam("projectId", 0));
                return project == null ? null : project(call, project);
            }
        });
        server.user("crowdfunding/project/like", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return like(call, "cfLikes", cfProject(call));
            }
        });
        server.user("crowdfunding/project/payback/add", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> project = ownProject(call, cfProject(call));
                Map<String, Object> payback = call.intParam("id", 0) == 0 ? new LinkedHashMap<String, Object>()
                        : call.store.find("cfPaybacks", call.intParam("id", 0));
                if (payback == null || (payback.containsKey("projectId") && CartEndpoints.num(payback, "projectId") != Store.id(project))) {
                    throw new ApiException("404", "回报不存在");
                }
                int funds = call.intParam("funds", 0);
                if (funds <= 0) {
                    throw new ApiException("400", "请输入支持金额");
                }
                payback.put("projectId", Store.id(project));
                payback.put("funds", funds);
                payback.put("substance", call.required("substance"));
                payback.put("limitingNum", call.intParam("limitingNum", 0));
                payback.put("fare", call.intParam("fare", 0));
                // the app sends the day; the levels list and the level's editor read a date and time
                String paybackDate = call.param("paybackDate");
                payback.put("paybackDate", paybackDate != null && paybackDate.length() == 10 ? paybackDate + " 00:00:00" : paybackDate);
                return Store.id(payback.containsKey("id") ? payback : call.store.insert("cfPaybacks", payback));
            }
        });
        server.user("crowdfunding/project/payback/delete", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> payback = call.store.find("cfPaybacks", call.intParam("paybackId", 0));
                if (payback == null) {
                    throw new ApiException("404", "回报不存在");
                }
                ownProject(call, call.store.find("cfProjects", CartEndpoints.num(payback, "projectId")));
                synchronized (call.store) {
                    call.store.table("cfPaybacks").remove(payback);
                }
                return "删除成功";
            }
        });
        server.user("crowdfunding/project/payback/list", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                return paybacks(call, Store.id(cfProject(call)));
            }
        });
        server.user("crowdfunding/project/supportIt", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                Map<String, Object> project = cfProject(call);
                Map<String, Object> page = new LinkedHashMap<String, Object>();
                page.put("project", project(call, project));
                List<Map<String, Object>> levels = paybacks(call, Store.id(project));
                // the free-amount row (id 0), which the app shows as 我要无偿支持 and asks the amount of
                Map<String, Object> free = new LinkedHashMap<String, Object>();
                free.put("id", 0);
                free.put("projectId", Store.id(project));
                free.put("funds", 0);
                free.put("substance", "无偿支持");
                free.put("limitingNum", 0);
                int freeSupports = 0;
                synchronized (call.store) {
                    for (Map<String, Object> order : call.store.table("cfSupports")) {
                        freeSupports += Boolean.TRUE.equals(order.get("paid")) && order.get("paybackId") == null
                                && CartEndpoints.num(order, "projectId") == Store.id(project) ? 1 : 0;
                    }
                }
                free.put("supportNum", freeSupports);
                free.put("paybackDays", "0");
                levels.add(free);
                page.put("paybackList", levels);
                return page;
            }
        });
        server.user("crowdfunding/project/order/detail", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                Map<String, Object> project = cfProject(call);
                Map<String, Object> shownProject = project(call, project);
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> order : call.store.table("cfSupports")) {
                        if (supports(order, userId, Store.id(project))) {
                            Map<String, Object> row = new LinkedHashMap<String, Object>(order);
                            Map<String, Object> user = call.store.find("users", CartEndpoints.num(order, "userId"));
                            Map<String, Object> address = call.store.find("addresses", CartEndpoints.num(order, "userAddressId"));
                            row.put("nickname", user == null ? null : user.get("userName"));
                            row.put("mobile", address == null ? null : address.get("mobile"));
                            row.put("userAddress", address == null ? null : address.get("provinceName") + " " + address.get("cityName")
                                    + " " + address.get("countyTownName") + " " + address.get("detailAddress"));
                            row.put("isPayback", order.get("paybackId") == null ? "0" : "1");
                            row.put("payback", order.get("paybackId") == null ? null
                                    : call.store.find("cfPaybacks", CartEndpoints.num(order, "paybackId")));
                            row.put("project", shownProject);
                            row.put("status", "1");
                            row.put("createAt", order.get("createDate"));
                            rows.add(0, row);
                        }
                    }
                }
                return page(call, rows);
            }
        });
        server.user("crowdfunding/project/support", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> project = cfProject(call);
                if (!"2".equals(project.get("status"))) {
                    throw new ApiException("400", "项目已结束");
                }
                Map<String, Object> order = new LinkedHashMap<String, Object>();
                order.put("userId", Store.id(user));
                order.put("projectId", Store.id(project));
                if (call.intParam("isPayback", 0) == 1) {
                    Map<String, Object> payback = call.store.find("cfPaybacks", call.intParam("paybackId", 0));
                    if (payback == null || CartEndpoints.num(payback, "projectId") != Store.id(project)) {
                        throw new ApiException("404", "回报不存在");
                    }
                    int limit = CartEndpoints.num(payback, "limitingNum");
                    if (limit != 0 && paidSupports(call.store, "paybackId", Store.id(payback)) >= limit) {
                        throw new ApiException("400", "认筹人数已满请选择其它类别");
                    }
                    order.put("paybackId", Store.id(payback));
                    order.put("funds", CartEndpoints.num(payback, "funds"));
                } else {
                    order.put("funds", Integer.parseInt(call.required("funds")));
                }
                order.put("userAddressId", call.intParam("userAddressId", 0));
                order.put("payType", call.intParam("payType", 0));
                order.put("paid", false);
                order.put("createDate", Store.now());
                return String.valueOf(Store.id(call.store.insert("cfSupports", order)));
            }
        });

        registerComments(server);

        server.user("crowdsourcing/catagory/list", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                return call.store.table("csCategories");
            }
        });
        server.user("crowdsourcing/project/add", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> category = call.store.find("csCategories", call.intParam("catagoryId", 0));
                if (category == null) {
                    throw new ApiException("400", "请选择分类");
                }
                double reward = Double.parseDouble(call.required("totalReward"));
                if (reward <= 0) {
                    throw new ApiException("400", "请输入悬赏金额");
                }
                Map<String, Object> project = new LinkedHashMap<String, Object>();
                project.put("summary", call.required("summary"));
                project.put("projectName", call.param("summary"));
                project.put("totalReward", call.param("totalReward"));
                project.put("crowdsourcingCatagoryId", String.valueOf(Store.id(category)));
                project.put("crowdsourcingCatagoryName", category.get("catagoryName"));
                // the app sends the day; the list and the detail read a date and time
                String completeDate = call.required("completeDate");
                project.put("completeDate", completeDate.length() == 10 ? completeDate + " 23:59:59" : completeDate);
                project.put("payType", call.param("payType"));
                project.put("payStatus", "0");
                project.put("status", "1");
                for (String field : new String[] {"province", "city", "town"}) {
                    project.put(field, call.param(field));
                }
                String paths = call.param("imgPaths");
                project.put("coverUrl", paths == null ? "" : paths.split(",")[0]);
                project.put("userId", String.valueOf(Store.id(user)));
                project.put("userName", user.get("userName"));
                project.put("headPic", user.get("headPic"));
                project.put("createAt", Store.now());
                project.put("issuedDate", Store.now());
                return String.valueOf(Store.id(call.store.insert("csProjects", project)));
            }
        });
        server.user("crowdsourcing/project/list", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> project : call.store.table("csProjects")) {
                        // a project awaiting its payment and review (status "1") is listed to its maker only (myProject)
                        if (!"1".equals(project.get("status"))) {
                            rows.add(0, csProject(call, project));
                        }
                    }
                }
                return page(call, rows);
            }
        });
        server.user("crowdsourcing/project/myProject", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> project : call.store.table("csProjects")) {
                        boolean bid = false;
                        for (Map<String, Object> order : orders(call.store, Store.id(project))) {
                            bid |= CartEndpoints.num(order, "userId") == userId;
                        }
                        // type 0: the projects one posted; otherwise the ones one bid on
                        boolean own = String.valueOf(userId).equals(project.get("userId"));
                        if (call.intParam("type", 0) == 0 ? own : bid) {
                            rows.add(0, csProject(call, project));
                        }
                    }
                }
                return page(call, rows);
            }
        });
        server.user("crowdsourcing/project/detail", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                Map<String, Object> project = call.store.find("csProjects", call.intParam("projectId", 0));
                if (project == null) {
                    return null;
                }
                // each opening counts a view (viewerNum); the detail lists the project's newest
                // comments (type 8) below its header
                project.put("viewerNum", DiscoverEndpoints.number(project.get("viewerNum")) + 1);
                Map<String, Object> shown = csProject(call, project);
                shown.put("commentList", comments(call, 8, Store.id(project)));
                return shown;
            }
        });
        server.user("crowdsourcing/project/like", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return like(call, "csLikes", csProjectOf(call));
            }
        });
        server.user("crowdsourcing/project/order", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> project = csProjectOf(call);
                if (String.valueOf(Store.id(user)).equals(project.get("userId"))) {
                    throw new ApiException("400", "不能参与自己发起的项目");
                }
                for (Map<String, Object> order : orders(call.store, Store.id(project))) {
                    if (CartEndpoints.num(order, "userId") == Store.id(user)) {
                        throw new ApiException("400", "您已参与该项目");
                    }
                }
                Map<String, Object> order = new LinkedHashMap<String, Object>();
                order.put("projectId", String.valueOf(Store.id(project)));
                order.put("userId", Store.id(user));
                order.put("sendUserId", String.valueOf(Store.id(user)));
                order.put("nickname", user.get("userName"));
                order.put("headPic", user.get("headPic"));
                order.put("leaveWords", call.required("leaveWords"));
                order.put("sendLocation", call.param("sendLocation"));
                order.put("mobile", call.param("mobile"));
                List<Map<String, Object>> pictures = new ArrayList<Map<String, Object>>();
                String paths = call.param("imgPaths");
                if (paths != null && !paths.isEmpty()) {
                    for (String path : paths.split(",")) {
                        Map<String, Object> picture = new LinkedHashMap<String, Object>();
                        picture.put("picPath", path);
                        pictures.add(picture);
                    }
                }
                order.put("pictureList", pictures);
                order.put("status", "1");
                order.put("createAt", Store.now());
                call.store.insert("csOrders", order);
                return "参与成功";
            }
        });
        server.user("crowdsourcing/project/order/list", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                Map<String, Object> project = csProjectOf(call);
                Map<String, Object> total = new LinkedHashMap<String, Object>();
                total.put("totalReward", Double.parseDouble(String.valueOf(project.get("totalReward"))));
                total.put("surplusReward", surplus(call.store, project));
                total.put("orderList", page(call, orders(call.store, Store.id(project))));
                return total;
            }
        });
        server.user("crowdsourcing/project/order/userList", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> order : orders(call.store, Store.id(csProjectOf(call)))) {
                    Map<String, Object> user = call.store.find("users", CartEndpoints.num(order, "userId"));
                    if (user != null) {
                        // as the user lists show a user: with whether the viewer follows them
                        users.add(SocialEndpoints.userShown(call.store, user, viewer));
                    }
                }
                return page(call, users);
            }
        });
        server.user("crowdsourcing/project/reward/allot", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> order = call.store.find("csOrders", call.intParam("orderId", 0));
                if (order == null) {
                    throw new ApiException("404", "订单不存在");
                }
                Map<String, Object> project = call.store.find("csProjects", CartEndpoints.num(order, "projectId"));
                if (!String.valueOf(Store.id(user)).equals(project.get("userId"))) {
                    throw new ApiException("403", "只有发起人可以分配金额");
                }
                double reward = Double.parseDouble(call.required("orderReward"));
                double left = surplus(call.store, project) + reward(order);
                if (reward <= 0 || reward > left) {
                    throw new ApiException("400", "分配金额超出剩余金额");
                }
                order.put("orderReward", String.valueOf(reward));
                order.put("status", "6");
                return "分配成功";
            }
        });
    }

    /**
     * Comments on a crowdfunding project (type 7) and on a crowdsourcing project (the generic
     * comment/ paths, type 8): topicComments rows naming their type and project (tableId), which
     * the comment screen opens through topic/topicCommentDetail; replies and likes as a topic
     * comment's (DiscoverEndpoints).
     */
    private static void registerComments(ApiServer server) {
        server.user("crowdfunding/project/comment/list", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return comments(call, 7, Store.id(cfProject(call)));
            }
        });
        server.user("crowdfunding/project/comment/add", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return addComment(call, 7, Store.id(cfProject(call)));
            }
        });
        server.user("comment/list", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return comments(call, call.intParam("type", 0), call.intParam("tableId", 0));
            }
        });
        server.user("comment/add", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return addComment(call, call.intParam("type", 0), call.intParam("tableId", 0));
            }
        });
        server.user("crowdfunding/project/comment/reply", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return DiscoverEndpoints.addReply(call, DiscoverEndpoints.comment(call, "commentId"), "commentTxt");
            }
        });
        server.user("comment/reply", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return DiscoverEndpoints.addReply(call, DiscoverEndpoints.comment(call, "parentCommentId"), "commentTxt");
            }
        });
        // type 0 likes the comment, 1 takes the like back
        ApiServer.Endpoint like = new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return DiscoverEndpoints.setCommentPraise(call, DiscoverEndpoints.comment(call, "commentId"), call.intParam("type", 0) == 0);
            }
        };
        server.user("crowdfunding/project/comment/like", "result", like);
        server.user("comment/like", "result", like);
    }

    private static Map<String, Object> addComment(Call call, int type, int tableId) throws ApiException {
        Map<String, Object> user = call.user();
        Map<String, Object> comment = new LinkedHashMap<String, Object>();
        comment.put("type", type);
        comment.put("tableId", tableId);
        comment.put("userId", Store.id(user));
        comment.put("commentTxt", call.required("commentTxt"));
        comment.put("parentCommentId", 0);
        comment.put("createAt", Store.now());
        return DiscoverEndpoints.commentView(call.store, user, call.store.insert("topicComments", comment));
    }

    /** The comments of that type on that project, newest first, paged. */
    private static List<Map<String, Object>> comments(Call call, int type, int tableId) throws ApiException {
        Map<String, Object> viewer = call.viewer();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (call.store) {
            for (Map<String, Object> comment : call.store.table("topicComments")) {
                if (DiscoverEndpoints.number(comment.get("type")) == type && DiscoverEndpoints.number(comment.get("tableId")) == tableId) {
                    rows.add(0, comment);
                }
            }
        }
        List<Map<String, Object>> views = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> comment : page(call, rows)) {
            views.add(DiscoverEndpoints.commentView(call.store, viewer, comment));
        }
        return views;
    }

    /** The payment service's notice that a support order was paid; only a test calls it. */
    public static void paid(ApiServer server, int supportOrderId) {
        Map<String, Object> order = server.store.find("cfSupports", supportOrderId);
        if (order != null) {
            order.put("paid", true);
        }
    }

    /**
     * The staff's review of a posted crowdsourcing project (status "1", submitted): it goes on
     * (status "3") from then on; only a test calls it.
     */
    public static void audited(ApiServer server, int projectId) {
        Map<String, Object> project = server.store.find("csProjects", projectId);
        if (project != null) {
            project.put("status", "3");
            project.put("auditDate", Store.now());
        }
    }

    /** A copy of a table's rows (for tests). */
    public static List<Map<String, Object>> rows(ApiServer server, String table) {
        synchronized (server.store) {
            return new ArrayList<Map<String, Object>>(server.store.table(table));
        }
    }

    /** The pay information of a support order (payment/payInfo with businessType 1). */
    static Object payInfo(Call call, int userId, int orderId) throws ApiException {
        Map<String, Object> order = call.store.find("cfSupports", orderId);
        if (order == null || CartEndpoints.num(order, "userId") != userId) {
            throw new ApiException("404", "订单不存在");
        }
        if (Boolean.TRUE.equals(order.get("paid"))) {
            throw new ApiException("400", "订单已支付");
        }
        // This returns only an unsigned Alipay-style order string, whatever the order's payType.
        // It has no merchant or signature fields, unlike a real Alipay order string.
        return "out_trade_no=\"" + orderId + "\"&subject=\"众筹支持" + orderId + "\"&total_fee=\""
                + CartEndpoints.num(order, "funds") + "\"&notify_url=\"" + call.store.address + "/payment/notify\"";
    }

    /** The pay information of a crowdsourcing project's escrowed reward (payment/payInfo with businessType 2). */
    static Object escrowPayInfo(Call call, int userId, int projectId) throws ApiException {
        Map<String, Object> project = call.store.find("csProjects", projectId);
        if (project == null || !String.valueOf(userId).equals(project.get("userId"))) {
            throw new ApiException("404", "订单不存在");
        }
        return CartEndpoints.payRequest(call, String.valueOf(projectId), "众包酬金" + projectId,
                String.valueOf(project.get("totalReward")), CartEndpoints.num(project, "payType"));
    }

    static List<Map<String, Object>> page(Call call, List<Map<String, Object>> rows) {
        int from = (Math.max(call.intParam("pageIndex", 1), 1) - 1) * PAGE_SIZE;
        return new ArrayList<Map<String, Object>>(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size())));
    }

    static Map<String, Object> cfProject(Call call) throws ApiException {
        Map<String, Object> project = call.store.find("cfProjects", call.intParam("projectId", 0));
        if (project == null) {
            throw new ApiException("404", "项目不存在");
        }
        return project;
    }

    static Map<String, Object> csProjectOf(Call call) throws ApiException {
        Map<String, Object> project = call.store.find("csProjects", call.intParam("projectId", 0));
        if (project == null) {
            throw new ApiException("404", "项目不存在");
        }
        return project;
    }

    static Map<String, Object> ownProject(Call call, Map<String, Object> project) throws ApiException {
        if (project == null || !String.valueOf(Store.id(call.user())).equals(project.get("userId"))) {
            throw new ApiException("403", "只能编辑自己的项目");
        }
        return project;
    }

    /** Likes (type 0) or unlikes (type 1) a project; answers the likes it has then. */
    static Object like(Call call, String table, Map<String, Object> project) throws ApiException {
        String key = Store.id(call.user()) + "/" + Store.id(project);
        Map<String, Object> like = call.store.findBy(table, "key", key);
        if (call.intParam("type", 0) == 0 && like == null) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("key", key);
            row.put("projectId", Store.id(project));
            call.store.insert(table, row);
        } else if (call.intParam("type", 0) == 1 && like != null) {
            synchronized (call.store) {
                call.store.table(table).remove(like);
            }
        }
        return count(call.store, table, "projectId", Store.id(project));
    }

    static boolean liked(Call call, String table, Map<String, Object> project) throws ApiException {
        Map<String, Object> viewer = call.viewer();
        return viewer != null && call.store.findBy(table, "key", Store.id(viewer) + "/" + Store.id(project)) != null;
    }

    static int count(Store store, String table, String field, int id) {
        int n = 0;
        synchronized (store) {
            for (Map<String, Object> row : store.table(table)) {
                n += CartEndpoints.num(row, field) == id ? 1 : 0;
            }
        }
        return n;
    }

    static int paidSupports(Store store, String field, int id) {
        int n = 0;
        synchronized (store) {
            for (Map<String, Object> order : store.table("cfSupports")) {
                n += Boolean.TRUE.equals(order.get("paid")) && CartEndpoints.num(order, field) == id ? 1 : 0;
            }
        }
        return n;
    }

    /** The paid supports of that user to that project. */
    static int supports(Store store, int userId, int projectId) {
        int n = 0;
        synchronized (store) {
            for (Map<String, Object> order : store.table("cfSupports")) {
                n += supports(order, userId, projectId) ? 1 : 0;
            }
        }
        return n;
    }

    static boolean supports(Map<String, Object> order, int userId, int projectId) {
        return Boolean.TRUE.equals(order.get("paid")) && CartEndpoints.num(order, "userId") == userId
                && CartEndpoints.num(order, "projectId") == projectId;
    }

    /** A crowdfunding project as the app reads it: supporters and funds from the paid orders. */
    static Map<String, Object> project(Call call, Map<String, Object> row) throws ApiException {
        Map<String, Object> project = new LinkedHashMap<String, Object>(row);
        project.remove("maker");
        int funds = 0;
        synchronized (call.store) {
            for (Map<String, Object> order : call.store.table("cfSupports")) {
                if (Boolean.TRUE.equals(order.get("paid")) && CartEndpoints.num(order, "projectId") == Store.id(row)) {
                    funds += CartEndpoints.num(order, "funds");
                }
            }
        }
        project.put("supportNum", String.valueOf(paidSupports(call.store, "projectId", Store.id(row))));
        project.put("supportFunds", String.valueOf(funds));
        project.put("likeNum", String.valueOf(count(call.store, "cfLikes", "projectId", Store.id(row))));
        project.put("like", liked(call, "cfLikes", row));
        project.put("commentNum", commentNum(call.store, 7, Store.id(row)));
        project.put("projectDescUrl", call.store.address + "/crowdfunding/" + Store.id(row) + ".html");
        return project;
    }

    static List<Map<String, Object>> paybacks(Call call, int projectId) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (call.store) {
            for (Map<String, Object> payback : call.store.table("cfPaybacks")) {
                if (CartEndpoints.num(payback, "projectId") == projectId) {
                    Map<String, Object> shown = new LinkedHashMap<String, Object>(payback);
                    shown.put("supportNum", paidSupports(call.store, "paybackId", Store.id(payback)));
                    shown.put("paybackDays", paybackDays(call.store.find("cfProjects", projectId), payback));
                    rows.add(shown);
                }
            }
        }
        return rows;
    }

    /** Days from the project's end to the pay-back date (both "yyyy-MM-dd..."); null when one is missing. */
    static String paybackDays(Map<String, Object> project, Map<String, Object> payback) {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        try {
            long end = day.parse(String.valueOf(project.get("completeDate"))).getTime();
            long send = day.parse(String.valueOf(payback.get("paybackDate"))).getTime();
            return String.valueOf(Math.round((send - end) / (24.0 * 3600 * 1000)));
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    static List<Map<String, Object>> orders(Store store, int projectId) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> order : store.table("csOrders")) {
                if (CartEndpoints.num(order, "projectId") == projectId) {
                    rows.add(order);
                }
            }
        }
        return rows;
    }

    static double surplus(Store store, Map<String, Object> project) {
        double left = Double.parseDouble(String.valueOf(project.get("totalReward")));
        for (Map<String, Object> order : orders(store, Store.id(project))) {
            left -= reward(order);
        }
        return left;
    }

    /** The reward allotted to a bid; none (the app's empty orderReward) until the owner allots it. */
    static double reward(Map<String, Object> order) {
        return order.get("orderReward") == null ? 0 : Double.parseDouble(String.valueOf(order.get("orderReward")));
    }

    /**
     * The description page a project's projectDescUrl names (/crowdfunding/N.html,
     * /crowdsourcing/N.html): a plain page with its name, summary and picture; null for other paths.
     */
    static String descPage(Store store, String path) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/crowd(funding|sourcing)/(\\d+)\\.html").matcher(path);
        Map<String, Object> project = m.matches()
                ? store.find(m.group(1).equals("funding") ? "cfProjects" : "csProjects", Integer.parseInt(m.group(2))) : null;
        if (project == null) {
            return null;
        }
        return "<html><head><meta charset=\"UTF-8\"><title>" + html(project.get("projectName")) + "</title></head><body><h1>"
                + html(project.get("projectName")) + "</h1><p>" + html(project.get("summary")) + "</p><img src=\""
                + html(project.get("coverUrl")) + "\"></body></html>";
    }

    private static String html(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A plain page (a gallery's, a goods' or an artist's): the heading, then a paragraph for each line (null left empty). */
    static String page(Object heading, Object... lines) {
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"UTF-8\"></head><body><h1>").append(html(heading)).append("</h1>");
        for (Object line : lines) {
            page.append("<p>").append(line == null ? "" : html(line)).append("</p>");
        }
        return page.append("</body></html>").toString();
    }

    /** A crowdsourcing project as the app reads it, with its bids. */
    static Map<String, Object> csProject(Call call, Map<String, Object> row) throws ApiException {
        Map<String, Object> project = new LinkedHashMap<String, Object>(row);
        List<Map<String, Object>> orders = orders(call.store, Store.id(row));
        Map<String, Object> viewer = call.viewer();
        boolean bid = false;
        for (Map<String, Object> order : orders) {
            bid |= viewer != null && CartEndpoints.num(order, "userId") == Store.id(viewer);
        }
        project.put("order", bid);
        project.put("orderNum", String.valueOf(orders.size()));
        project.put("viewerNum", String.valueOf(DiscoverEndpoints.number(row.get("viewerNum"))));
        project.put("orderList", orders);
        project.put("like", liked(call, "csLikes", row));
        project.put("commentNum", commentNum(call.store, 8, Store.id(row)));
        project.put("projectDescUrl", call.store.address + "/crowdsourcing/" + Store.id(row) + ".html");
        return project;
    }

    /** How many comments of that type (7 crowdfunding, 8 crowdsourcing) the project has. */
    private static String commentNum(Store store, int type, int projectId) {
        int comments = 0;
        synchronized (store) {
            for (Map<String, Object> comment : store.table("topicComments")) {
                comments += DiscoverEndpoints.number(comment.get("type")) == type && DiscoverEndpoints.number(comment.get("tableId")) == projectId ? 1 : 0;
            }
        }
        return String.valueOf(comments);
    }
}
