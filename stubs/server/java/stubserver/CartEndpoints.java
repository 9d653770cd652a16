/*
 * Part of the stand-in API server (see ApiServer): the cart, checkout and payment endpoints:
 * cart add/show/count/update/delete, the checkout's default address and freight, order add
 * and the My orders list, and the pay information an order hands to the payment SDK (an Alipay
 * order string or a WeChat pay request, by the order's pay type). Goods are read by id from the
 * store's "goods" table, or from this area's own "cartGoods" rows; a work bought from its page
 * (orderGenerateSrc 1) from "works". Nothing is paid here: orders stay 待付款.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartEndpoints {

    private CartEndpoints() {
    }

    static void register(ApiServer server) {
        server.user("goods/goodsCarts/add", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                int goodsId = Integer.parseInt(call.required("goodsId"));
                int number = call.intParam("goodsNumber", 1);
                Map<String, Object> goods = goods(call.store, goodsId);
                if (goods == null) {
                    throw new ApiException("404", "商品不存在");
                }
                if (number < 1) {
                    throw new ApiException("400", "数量不能少于1");
                }
                synchronized (call.store) {
                    Map<String, Object> row = cartRow(call.store, Store.id(user), goodsId);
                    if (row != null) {
                        row.put("goodsNumber", num(row, "goodsNumber") + number);
                        row.put("updateDate", Store.now());
                        return cartItem(call.store, row);
                    }
                    Map<String, Object> fresh = new LinkedHashMap<String, Object>();
                    fresh.put("userId", Store.id(user));
                    fresh.put("goodsId", goodsId);
                    fresh.put("goodsNumber", number);
                    fresh.put("orderGenerateSrc", String.valueOf(call.intParam("orderGenerateSrc", 0)));
                    fresh.put("createDate", Store.now());
                    fresh.put("updateDate", Store.now());
                    return cartItem(call.store, call.store.insert("carts", fresh));
                }
            }
        });
        server.user("goods/goodsCarts/show", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                List<Object> items = new ArrayList<Object>();
                for (Map<String, Object> row : cart(call.store, Store.id(call.user()))) {
                    items.add(cartItem(call.store, row));
                }
                return items;
            }
        });
        server.user("goods/goodsCarts/showNum", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                // A visitor (the store tab and goods detail ask without a login) has an empty cart.
                Map<String, Object> viewer = call.viewer();
                int count = 0;
                for (Map<String, Object> row : viewer == null ? new ArrayList<Map<String, Object>>() : cart(call.store, Store.id(viewer))) {
                    count += num(row, "goodsNumber");
                }
                return count;
            }
        });
        server.user("goods/goodsCarts/updateNum", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> row = ownCartRow(call);
                synchronized (call.store) {
                    int number = num(row, "goodsNumber") + (call.intParam("updateType", 0) == 1 ? 1 : -1);
                    if (number < 1) {
                        throw new ApiException("400", "数量不能少于1");
                    }
                    Map<String, Object> goods = goods(call.store, num(row, "goodsId"));
                    if (goods != null && number > num(goods, "stockNumber")) {
                        throw new ApiException("400", "库存不足");
                    }
                    row.put("goodsNumber", number);
                    row.put("updateDate", Store.now());
                }
                return null;
            }
        });
        server.user("goods/goodsCarts/delete", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> row = ownCartRow(call);
                synchronized (call.store) {
                    call.store.table("carts").remove(row);
                }
                return null;
            }
        });
        server.user("goods/address/defaultAddress", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> first = null;
                int userId = Store.id(call.user());
                synchronized (call.store) {
                    for (Map<String, Object> address : call.store.table("addresses")) {
                        if (num(address, "userId") != userId) {
                            continue;
                        }
                        if (num(address, "isDefault") == 1) {
                            return address;
                        }
                        if (first == null) {
                            first = address;
                        }
                    }
                }
                return first;
            }
        });
        server.user("goods/order/logisticsCost", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return freight(call.store, lines(call, Store.id(call.user())));
            }
        });
        server.user("goods/order/add", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                Map<String, Object> address = call.store.find("addresses", call.intParam("userAddressId", 0));
                if (address == null || num(address, "userId") != userId) {
                    throw new ApiException("404", "请选择收货地址");
                }
                synchronized (call.store) {
                    List<Map<String, Object>> lines = lines(call, userId);
                    if (lines.isEmpty()) {
                        throw new ApiException("400", "请选择要购买的商品");
                    }
                    int total = 0;
                    int count = 0;
                    List<Object> details = new ArrayList<Object>();
                    for (Map<String, Object> line : lines) {
                        Map<String, Object> goods = goods(call.store, line);
                        if (goods == null) {
                            throw new ApiException("404", "商品不存在");
                        }
                        if (num(line, "goodsNumber") > num(goods, "stockNumber")) {
                            throw new ApiException("400", "商品 [" + goods.get("goodsName") + "] 库存不足");
                        }
                        Map<String, Object> item = cartItem(call.store, line);
                        Map<String, Object> detail = new LinkedHashMap<String, Object>();
                        for (String field : new String[] {"goodsId", "goodsNumber", "goodsPrice", "goodsName",
                                "goodsPicUrl", "goodsColor", "goodsMaterial", "goodsSize"}) {
                            detail.put(field, item.get(field));
                        }
                        detail.put("goodsSubtotal", String.valueOf(num(item, "goodsPrice") * num(item, "goodsNumber")));
                        detail.put("orderGenerateSrc", num(line, "orderGenerateSrc"));
                        detail.put("createDate", Store.now());
                        details.add(detail);
                        total += num(item, "goodsPrice") * num(item, "goodsNumber");
                        count += num(item, "goodsNumber");
                    }
                    int freight = freight(call.store, lines);
                    for (Map<String, Object> line : lines) {
                        Map<String, Object> goods = goods(call.store, line);
                        goods.put("stockNumber", num(goods, "stockNumber") - num(line, "goodsNumber"));
                        call.store.table("carts").remove(line);
                    }
                    // The fields of the app's order model (GoodsOrdersModel); status 2 is 待付款.
                    Map<String, Object> order = new LinkedHashMap<String, Object>();
                    order.put("userId", userId);
                    order.put("orderGenerateSrc", String.valueOf(call.intParam("orderGenerateSrc", 0)));
                    order.put("orderSubmitSrc", String.valueOf(call.intParam("orderSubmitSrc", 0)));
                    order.put("goodsTotalNum", count);
                    order.put("goodsNumber", count);
                    order.put("goodsTotalAmount", total);
                    order.put("abatementAmount", 0);
                    order.put("logisticsAmount", freight);
                    order.put("copeAmount", total + freight);
                    order.put("payType", String.valueOf(call.intParam("payType", 0)));
                    order.put("orderStatus", "2");
                    order.put("orderLogisticsStatus", "待付款");
                    order.put("goodsOrderDetailsList", details);
                    order.put("receiveName", address.get("receiveName"));
                    order.put("mobile", address.get("mobile"));
                    StringBuilder where = new StringBuilder();
                    for (String part : new String[] {"provinceName", "cityName", "countyTownName", "detailAddress"}) {
                        if (address.get(part) != null) {
                            where.append(where.length() > 0 ? " " : "").append(address.get(part));
                        }
                    }
                    order.put("userAddress", where.toString());
                    order.put("createDate", Store.now());
                    order.put("updateDate", Store.now());
                    return String.valueOf(Store.id(call.store.insert("orders", order)));
                }
            }
        });
        server.user("goods/order/show", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                // The My orders tabs: 0 all, 1 待付款, 2 待发货, 3 待收货, 4 after-sales.
                String[][] statuses = {{}, {"2"}, {"3"}, {"4"}, {"8", "9"}};
                int type = call.intParam("type", 0);
                List<String> wanted = java.util.Arrays.asList(statuses[type >= 0 && type < statuses.length ? type : 0]);
                List<Object> orders = new ArrayList<Object>();
                synchronized (call.store) {
                    for (Map<String, Object> order : call.store.table("orders")) {
                        // A cancelled order (status 1) leaves the lists, as the app drops its row.
                        if (num(order, "userId") == userId && num(order, "orderStatus") != 1
                                && (wanted.isEmpty() || wanted.contains(String.valueOf(order.get("orderStatus"))))) {
                            orders.add(0, order);
                        }
                    }
                }
                return orders;
            }
        });
        server.user("payment/payInfo", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                int orderId = Integer.parseInt(call.required("orderId"));
                if (call.intParam("businessType", 0) == 1) {
                    return CrowdEndpoints.payInfo(call, userId, orderId);
                }
                if (call.intParam("businessType", 0) == 2) {
                    return CrowdEndpoints.escrowPayInfo(call, userId, orderId);
                }
                Map<String, Object> order = call.store.find("orders", orderId);
                if (call.intParam("businessType", 0) != 0 || order == null || num(order, "userId") != userId) {
                    throw new ApiException("404", "订单不存在");
                }
                if (num(order, "orderStatus") != 2) {
                    throw new ApiException("400", "订单已支付");
                }
                String orderNo = String.valueOf(orderId);
                return payRequest(call, orderNo, "订单" + orderNo, String.valueOf(num(order, "copeAmount")), num(order, "payType"));
            }
        });
    }

    /** What the pay SDK gets for an order: Alipay's order string (payType 0), else WeChat's pay request. */
    static Object payRequest(Call call, String orderNo, String subject, String fee, int payType) {
        if (payType == 0) {
            // The order string carries only the trade number, subject, fee and notify address,
            // with no merchant, service or signature fields, unlike a real Alipay mobile order
            // string, which is signed and names the merchant.
            return "out_trade_no=\"" + orderNo + "\"&subject=\"" + subject + "\"&total_fee=\"" + fee
                    + "\"&notify_url=\"" + call.store.address + "/payment/notify\"";
        }
        Map<String, Object> request = new LinkedHashMap<String, Object>();
        request.put("appid", "artgoer");
        request.put("partnerid", "artgoer");
        // The prepay id is built from the order number here; WeChat Pay issues a real one from its
        // unified-order call, so no WeChat server knows this id.
        request.put("prepayid", "wx" + orderNo);
        request.put("package", "Sign=WXPay");
        request.put("noncestr", Md5.hex(orderNo + System.nanoTime()).substring(0, 16));
        request.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> e : request.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // The sign is an uppercased MD5 of the fields in insertion order plus the fee, with no
        // merchant key; WeChat Pay's own sign sorts the fields by name and appends the merchant's
        // API key.
        request.put("sign", Md5.hex(signed + "fee=" + fee).toUpperCase());
        return request;
    }

    static int num(Map<String, Object> row, String field) {
        Object value = row.get(field);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A goods row by id: the store's goods first, then this area's own rows. */
    static Map<String, Object> goods(Store store, int id) {
        Map<String, Object> goods = store.find("goods", id);
        return goods != null ? goods : store.find("cartGoods", id);
    }

    /** A line's goods: a work (orderGenerateSrc 1) as the goods fields read it, else the goods of its id. */
    static Map<String, Object> goods(Store store, Map<String, Object> line) {
        if (num(line, "orderGenerateSrc") != 1) {
            return goods(store, num(line, "goodsId"));
        }
        Map<String, Object> work = store.find("works", num(line, "goodsId"));
        if (work == null) {
            return null;
        }
        Map<String, Object> goods = new LinkedHashMap<String, Object>();
        goods.put("goodsName", work.get("workName"));
        goods.put("pictureUrl", work.get("picUrl"));
        goods.put("sellingPrice", work.get("sellPrice"));
        goods.put("stockNumber", "1".equals(work.get("sellType")) ? 1 : 0);
        goods.put("goodsStatus", "1");
        return goods;
    }

    static List<Map<String, Object>> cart(Store store, int userId) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> row : store.table("carts")) {
                if (num(row, "userId") == userId) {
                    rows.add(0, row);
                }
            }
        }
        return rows;
    }

    static Map<String, Object> cartRow(Store store, int userId, int goodsId) {
        for (Map<String, Object> row : cart(store, userId)) {
            if (num(row, "goodsId") == goodsId) {
                return row;
            }
        }
        return null;
    }

    static Map<String, Object> ownCartRow(Call call) throws ApiException {
        Map<String, Object> row = call.store.find("carts", Integer.parseInt(call.required("goodsCartsId")));
        if (row == null || num(row, "userId") != Store.id(call.user())) {
            throw new ApiException("404", "购物车中没有该商品");
        }
        return row;
    }

    /** A cart row as the app's cart list reads it, with its goods' name, picture, price and stock. */
    static Map<String, Object> cartItem(Store store, Map<String, Object> row) {
        Map<String, Object> item = new LinkedHashMap<String, Object>(row);
        Map<String, Object> goods = goods(store, row);
        if (goods != null) {
            item.put("goodsName", goods.get("goodsName"));
            item.put("goodsPicUrl", goods.get("pictureUrl"));
            item.put("goodsColor", goods.get("goodsColor"));
            item.put("goodsSize", goods.get("goodsSize"));
            item.put("goodsMaterial", goods.get("goodsMaterial"));
            item.put("goodsPrice", num(goods, "sellingPrice"));
            item.put("saleNumber", num(goods, "stockNumber"));
            item.put("goodsStatus", goods.get("goodsStatus"));
            item.put("unShelve", "0".equals(String.valueOf(goods.get("goodsStatus"))));
        } else {
            item.put("unShelve", true);
        }
        return item;
    }

    /**
     * What a checkout buys: the listed cart rows of the user (goodsCartsIdsStr), or one goods
     * bought at once (goodsId, goodsNum).
     */
    static List<Map<String, Object>> lines(Call call, int userId) throws ApiException {
        List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
        String ids = call.param("goodsCartsIdsStr");
        if (ids != null && !ids.isEmpty() && !"null".equals(ids)) { // a null the app put comes as "null"
            for (String id : ids.split(",")) {
                // Id 0: a line that is no cart row (a crowdfunding support's pay-back); no freight.
                if (Integer.parseInt(id.trim()) == 0) {
                    continue;
                }
                Map<String, Object> row = call.store.find("carts", Integer.parseInt(id.trim()));
                if (row == null || num(row, "userId") != userId) {
                    throw new ApiException("404", "购物车中没有该商品");
                }
                lines.add(row);
            }
        } else if (call.intParam("goodsId", 0) > 0) {
            Map<String, Object> line = new LinkedHashMap<String, Object>();
            line.put("goodsId", call.intParam("goodsId", 0));
            line.put("goodsNumber", Math.max(1, call.intParam("goodsNum", 1)));
            line.put("orderGenerateSrc", String.valueOf(call.intParam("orderGenerateSrc", 0)));
            lines.add(line);
        }
        return lines;
    }

    /** The goods travel in one parcel: its freight is the highest of theirs. */
    static int freight(Store store, List<Map<String, Object>> lines) {
        int freight = 0;
        for (Map<String, Object> line : lines) {
            Map<String, Object> goods = goods(store, line);
            if (goods != null) {
                freight = Math.max(freight, num(goods, "freight"));
            }
        }
        return freight;
    }
}
