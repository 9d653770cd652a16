/*
 * Part of the stand-in API server (see ApiServer): the shipping addresses and order actions of
 * job J14: address list, add, update, set default and delete (one default per user), and order
 * cancel (only a 待付款 order; its goods go back to stock). Tables: addresses, orders (written by
 * CartEndpoints), goods.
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
                    call.store.insert("addresses", address);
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
                        Map<String, Object> goods = CartEndpoints.goods(call.store, CartEndpoints.num(detail, "goodsId"));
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
