/*
 * Part of the stand-in API server (see ApiServer): the shipping addresses and order actions:
 * address list, add, update, set default and delete (one default per user), and order
 * cancel (only a 待付款 order; its goods go back to stock); returns: the lines of a received (已收货)
 * order that may go back, the reasons, a return asked with a reason (待处理), the user's returns;
 * one order's detail, a reminder to ship a 待发货 order (kept in logisticsReminders) and the
 * receipt of a shipped (已发货) order, which makes it 已收货.
 * Tables: addresses, orders (written by CartEndpoints), goods (works for a work's line), returnReasons, goodsReturns.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderEndpoints {

    private OrderEndpoints() {
    }

    private static final String[] ADDRESS_FIELDS = {"receiveName", "provinceName", "cityName", "countyTownName",
            "detailAddress", "mobile"};

    static void register(ApiServer server) {
        server.user("goods/address/show", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return new ArrayList<Object>(addresses(call.store, Store.id(call.user())));
            }
        });
        server.user("goods/address/add", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                Map<String, Object> address = new LinkedHashMap<String, Object>();
                address.put("userId", userId);
                address.put("countryName", "中国");
                synchronized (call.store) {
                    fill(call, address);
                    address.put("createDate", Store.now());
                    address = call.store.insert("addresses", address);
                    // A user's first address is the default one.
                    makeDefault(call.store, userId, address, "1".equals(call.param("isDefault"))
                            || addresses(call.store, userId).size() == 1);
                }
                return address;
            }
        });
        server.user("goods/address/update", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                synchronized (call.store) {
                    Map<String, Object> address = own(call, userId, call.intParam("id", 0));
                    fill(call, address);
                    if ("1".equals(call.param("isDefault"))) {
                        makeDefault(call.store, userId, address, true);
                    }
                    return address;
                }
            }
        });
        server.user("goods/address/setDefault", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                synchronized (call.store) {
                    Map<String, Object> address = own(call, userId, call.intParam("addressId", 0));
                    makeDefault(call.store, userId, address, true);
                    return address;
                }
            }
        });
        server.user("goods/address/delete", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                synchronized (call.store) {
                    Map<String, Object> address = own(call, userId, call.intParam("addressId", 0));
                    call.store.table("addresses").remove(address);
                    return Store.id(address);
                }
            }
        });
        server.user("goods/return/canReturnOrderDetail", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                synchronized (call.store) {
                    return returnable(call, Store.id(call.user()));
                }
            }
        });
        server.user("goods/return/getReasonList", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.user();
                List<Object> reasons = new ArrayList<Object>();
                for (Map<String, Object> reason : call.store.table("returnReasons")) {
                    reasons.add(reason.get("reason"));
                }
                return reasons;
            }
        });
        // A return of some of a line's goods: status 0 待处理; the line then shows in the returns.
        server.user("goods/return/goodsReturn", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                synchronized (call.store) {
                    Map<String, Object> detail = line(call.store, userId, call.intParam("orderDetailId", 0));
                    int number = call.intParam("returnNumber", 0);
                    if (detail.get("goodsReturnId") != null) {
                        throw new ApiException("400", "已申请退货");
                    }
                    if (number < 1 || number > CartEndpoints.num(detail, "goodsNumber")) {
                        throw new ApiException("20014", "退货数量超过购买数量");
                    }
                    String reason = call.required("returnReason").trim();
                    if (reason.isEmpty()) {
                        throw new ApiException("400", "请选择退货原因");
                    }
                    Map<String, Object> goodsReturn = new LinkedHashMap<String, Object>();
                    goodsReturn.put("userId", userId);
                    goodsReturn.put("orderDetailId", Store.id(detail));
                    goodsReturn.put("returnNumber", number);
                    goodsReturn.put("returnReason", reason);
                    goodsReturn.put("remarks", call.param("remarks"));
                    goodsReturn.put("applyReturnAmount", number * CartEndpoints.num(detail, "goodsPrice"));
                    goodsReturn.put("returnStatus", "0");
                    goodsReturn.put("createDate", Store.now());
                    goodsReturn = call.store.insert("goodsReturns", goodsReturn);
                    detail.put("goodsReturnId", Store.id(goodsReturn));
                    detail.put("goodsReturns", goodsReturn);
                    return String.valueOf(Store.id(goodsReturn));
                }
            }
        });
        server.user("goods/order/return", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                List<Object> lines = new ArrayList<Object>();
                synchronized (call.store) {
                    for (Map<String, Object> goodsReturn : call.store.table("goodsReturns")) {
                        if (CartEndpoints.num(goodsReturn, "userId") == userId) {
                            lines.add(0, line(call.store, userId, CartEndpoints.num(goodsReturn, "orderDetailId")));
                        }
                    }
                }
                return lines;
            }
        });
        server.user("goods/order/cancel", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                synchronized (call.store) {
                    Map<String, Object> order = call.store.find("orders", call.intParam("orderId", 0));
                    if (order == null || CartEndpoints.num(order, "userId") != userId) {
                        throw new ApiException("404", "订单不存在");
                    }
                    if (CartEndpoints.num(order, "orderStatus") != 2) {
                        throw new ApiException("400", "订单不能取消");
                    }
                    for (Object line : (List<?>) order.get("goodsOrderDetailsList")) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> detail = (Map<String, Object>) line;
                        Map<String, Object> goods = CartEndpoints.goods(call.store, detail);
                        if (goods != null) {
                            goods.put("stockNumber", CartEndpoints.num(goods, "stockNumber") + CartEndpoints.num(detail, "goodsNumber"));
                        }
                    }
                    order.put("orderStatus", "1");
                    order.put("orderLogisticsStatus", "已取消");
                    order.put("cancelDate", Store.now());
                    order.put("updateDate", Store.now());
                    return String.valueOf(Store.id(order));
                }
            }
        });
        server.user("goods/order/orderDetail", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return order(call);
            }
        });
        server.user("goods/order/remindLogistics", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> order = order(call);
                if (!"待发货".equals(order.get("orderLogisticsStatus"))) {
                    throw new ApiException("400", "订单不是待发货");
                }
                Map<String, Object> reminder = new LinkedHashMap<String, Object>();
                reminder.put("orderId", Store.id(order));
                reminder.put("userId", order.get("userId"));
                reminder.put("createDate", Store.now());
                return Store.id(call.store.insert("logisticsReminders", reminder));
            }
        });
        server.user("goods/logistics/receiveGood", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                synchronized (call.store) {
                    Map<String, Object> order = order(call);
                    if (!"已发货".equals(order.get("orderLogisticsStatus"))) {
                        throw new ApiException("400", "订单未发货");
                    }
                    order.put("orderStatus", "5");
                    order.put("orderLogisticsStatus", "已收货");
                    order.put("receiveDate", Store.now());
                    order.put("updateDate", Store.now());
                    return String.valueOf(Store.id(order));
                }
            }
        });
    }

    /** One of the signed-in user's orders, by orderId. */
    private static Map<String, Object> order(Call call) throws ApiException {
        int userId = Store.id(call.user());
        Map<String, Object> order = call.store.find("orders", call.intParam("orderId", 0));
        if (order == null || CartEndpoints.num(order, "userId") != userId) {
            throw new ApiException("404", "订单不存在");
        }
        return order;
    }

    /** The goods lines of one of the user's received (已收货) orders, each with its own id. */
    private static List<Object> returnable(Call call, int userId) throws ApiException {
        Map<String, Object> order = call.store.find("orders", call.intParam("orderId", 0));
        if (order == null || CartEndpoints.num(order, "userId") != userId) {
            throw new ApiException("404", "订单不存在");
        }
        List<Object> lines = new ArrayList<Object>();
        if ("已收货".equals(order.get("orderLogisticsStatus"))) {
            for (Object line : (List<?>) order.get("goodsOrderDetailsList")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> detail = (Map<String, Object>) line;
                if (detail.get("id") != null && detail.get("goodsReturnId") == null) {
                    detail.put("goodsOrdersId", Store.id(order));
                    lines.add(detail);
                }
            }
        }
        return lines;
    }

    /** The user's order line with that id, in an order of theirs. */
    private static Map<String, Object> line(Store store, int userId, int detailId) throws ApiException {
        for (Map<String, Object> order : store.table("orders")) {
            if (CartEndpoints.num(order, "userId") != userId || order.get("goodsOrderDetailsList") == null) {
                continue;
            }
            for (Object line : (List<?>) order.get("goodsOrderDetailsList")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> detail = (Map<String, Object>) line;
                if (detail.get("id") != null && CartEndpoints.num(detail, "id") == detailId) {
                    detail.put("goodsOrdersId", Store.id(order));
                    return detail;
                }
            }
        }
        throw new ApiException("404", "订单商品不存在");
    }

    static List<Map<String, Object>> addresses(Store store, int userId) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> address : store.table("addresses")) {
            if (CartEndpoints.num(address, "userId") == userId) {
                rows.add(address);
            }
        }
        return rows;
    }

    private static Map<String, Object> own(Call call, int userId, int id) throws ApiException {
        Map<String, Object> address = call.store.find("addresses", id);
        if (address == null || CartEndpoints.num(address, "userId") != userId) {
            throw new ApiException("404", "收货地址不存在");
        }
        return address;
    }

    /** The posted fields; a receiver, a phone and a place are needed. */
    private static void fill(Call call, Map<String, Object> address) throws ApiException {
        for (String field : ADDRESS_FIELDS) {
            String value = call.required(field).trim();
            if (value.isEmpty()) {
                throw new ApiException("400", "请完善收货地址");
            }
            address.put(field, value);
        }
    }

    private static void makeDefault(Store store, int userId, Map<String, Object> address, boolean isDefault) {
        if (isDefault) {
            for (Map<String, Object> other : addresses(store, userId)) {
                other.put("isDefault", 0);
            }
        }
        address.put("isDefault", isDefault ? 1 : 0);
    }
}
