/*
 * Part of the stand-in API server (see ApiServer): the store endpoints: the store home
 * (banners, categories, promoted, derivative, customised goods and art), goods by category, a
 * goods topic with its goods, goods detail with its specs and pictures, the favourite toggle, and
 * the goods tied to a live video. Tables: goodsCategories, goods (a spec of a goods is a goods row
 * of its own whose specOf names that goods; specs are not listed), goodsPictures,
 * goodsSpecialTopics, goodsCustomDiys, goodsRelations, goodsLikes (what users have collected),
 * and the cart area's carts (the viewer's goods in the cart, counted for the detail).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StoreEndpoints {

    /** Rows per page of a list; the app sends pageIndex only. */
    static final int PAGE_SIZE = 10;

    private StoreEndpoints() {
    }

    static void register(ApiServer server) {
        server.user("goods/indexHome", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                return home(call);
            }
        });
        server.user("goods/goodsByCategoryId", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                int categoryId = call.intParam("categoryId", 0);
                boolean recommended = "1".equals(call.param("isRecommend"));
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> goods : onSale(call.store)) {
                    if (num(goods.get("goodsCategoriesId")) == categoryId
                            && (!recommended || "1".equals(goods.get("isRecommend")))) {
                        rows.add(goods);
                    }
                }
                return listed(call.store, page(rows, call.intParam("pageIndex", 1)), viewer);
            }
        });
        server.user("goods/goodsSpecialTopicsDetail", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                int specialId = call.intParam("specialId", 0);
                Map<String, Object> topic = call.store.find("goodsSpecialTopics", specialId);
                if (topic == null) {
                    throw new ApiException("404", "专题不存在");
                }
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> goods : onSale(call.store)) {
                    if (inTopic(goods, specialId)) {
                        rows.add(goods);
                    }
                }
                Map<String, Object> result = new LinkedHashMap<String, Object>();
                result.put("goodsSpecialTopics", topic);
                result.put("goodsList", listed(call.store, page(rows, call.intParam("pageIndex", 1)), viewer));
                return result;
            }
        });
        server.user("goods/goodsDetail", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                Map<String, Object> diy = null;
                int goodsId = call.intParam("goodsId", 0);
                if (call.intParam("diyId", 0) > 0) {
                    diy = call.store.find("goodsCustomDiys", call.intParam("diyId", 0));
                    if (diy == null) {
                        throw new ApiException("404", "定制商品不存在");
                    }
                    goodsId = num(diy.get("goodsId"));
                }
                Map<String, Object> goods = call.store.find("goods", goodsId);
                if (goods == null) {
                    throw new ApiException("404", "商品不存在");
                }
                return detail(call.store, goods, diy, viewer);
            }
        });
        server.user("goods/goodsLikes", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> goods = call.store.find("goods", call.intParam("goodsId", 0));
                if (goods == null) {
                    throw new ApiException("404", "商品不存在");
                }
                // type is the state the app holds: 1 collected (so it is taken back), 0 not yet.
                boolean collect = call.intParam("type", 0) == 0;
                synchronized (call.store) {
                    Map<String, Object> like = likeOf(call.store, goods, user);
                    if (collect && like == null) {
                        Map<String, Object> row = new LinkedHashMap<String, Object>();
                        row.put("userId", Store.id(user));
                        row.put("goodsId", Store.id(goods));
                        row.put("createDate", Store.now());
                        call.store.insert("goodsLikes", row);
                        goods.put("likeNum", num(goods.get("likeNum")) + 1);
                    } else if (!collect && like != null) {
                        call.store.table("goodsLikes").remove(like);
                        goods.put("likeNum", Math.max(0, num(goods.get("likeNum")) - 1));
                    }
                }
                return listedOne(call.store, goods, user);
            }
        });
        server.user("goods/relation", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                int businessId = call.intParam("businessId", 0);
                int businessType = call.intParam("businessType", 0);
                List<Object> details = new ArrayList<Object>();
                for (Map<String, Object> relation : new ArrayList<Map<String, Object>>(call.store.table("goodsRelations"))) {
                    if (num(relation.get("businessId")) == businessId && num(relation.get("businessType")) == businessType) {
                        Map<String, Object> goods = call.store.find("goods", num(relation.get("goodsId")));
                        if (goods != null) {
                            details.add(detail(call.store, goods, null, viewer));
                        }
                    }
                }
                return details;
            }
        });
    }

    private static Map<String, Object> home(Call call) throws ApiException {
        Map<String, Object> viewer = call.viewer();
        Store store = call.store;
        Map<String, Object> home = new LinkedHashMap<String, Object>();
        home.put("now", Store.now());
        List<Map<String, Object>> banner = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> topic : store.table("goodsSpecialTopics")) {
            // special_Type 1 is a banner; is_Show 0 is shown.
            if ("1".equals(topic.get("specialType")) && "0".equals(topic.get("isShow"))) {
                banner.add(topic);
            }
        }
        home.put("banner", banner);
        home.put("GoodsCategoriesList", categories(store));
        List<Map<String, Object>> promotions = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> derivatives = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> customized = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> art = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> goods : onSale(store)) {
            if ("1".equals(goods.get("isSalePromotion"))) {
                promotions.add(goods);
            }
            if (!"1".equals(goods.get("isRecommend"))) {
                continue;
            }
            Map<String, Object> category = store.find("goodsCategories", num(goods.get("goodsCategoriesId")));
            String kind = category == null ? "" : String.valueOf(category.get("kind"));
            if (kind.equals("derivative")) {
                derivatives.add(goods);
            } else if (kind.equals("customize")) {
                customized.add(goods);
            } else if (kind.equals("art")) {
                art.add(goods);
            }
        }
        home.put("salePromotionList", listed(store, promotions, viewer));
        home.put("derivativeList", listed(store, derivatives, viewer));
        home.put("customizeList", listed(store, customized, viewer));
        home.put("artList", listed(store, art, viewer));
        return home;
    }

    /** The shown goods categories (is_Show 0) in their list order; the home tab's grid shows them too. */
    static List<Map<String, Object>> categories(Store store) {
        List<Map<String, Object>> categories = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> category : store.table("goodsCategories")) {
                if ("0".equals(category.get("isShow"))) {
                    categories.add(category);
                }
            }
        }
        Collections.sort(categories, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return num(a.get("listOrder")) - num(b.get("listOrder"));
            }
        });
        return categories;
    }

    /** The goods that are on the shelf (goodsStatus 1), in id order, without the specs. */
    private static List<Map<String, Object>> onSale(Store store) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> goods : store.table("goods")) {
                if ("1".equals(goods.get("goodsStatus")) && goods.get("specOf") == null) {
                    rows.add(goods);
                }
            }
        }
        return rows;
    }

    /** goodsSpecialTopicsId holds the goods' topic ids, comma-separated. */
    private static boolean inTopic(Map<String, Object> goods, int specialId) {
        Object ids = goods.get("goodsSpecialTopicsId");
        if (ids == null) {
            return false;
        }
        for (String id : String.valueOf(ids).split(",")) {
            if (id.trim().equals(String.valueOf(specialId))) {
                return true;
            }
        }
        return false;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> rows, int pageIndex) {
        int from = (Math.max(pageIndex, 1) - 1) * PAGE_SIZE;
        if (from >= rows.size()) {
            return new ArrayList<Map<String, Object>>();
        }
        return new ArrayList<Map<String, Object>>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    private static List<Map<String, Object>> listed(Store store, List<Map<String, Object>> rows, Map<String, Object> viewer) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> goods : rows) {
            out.add(listedOne(store, goods, viewer));
        }
        return out;
    }

    /**
     * A goods row as the app reads it: its pictures, whether the viewer collected it, and sold out
     * when no spec (or, without specs, the goods itself) has stock left. The stock (stockNumber,
     * which the cart checks too) also goes out as saleNumber, the field the app's spec pickers
     * read as the stock left before a purchase.
     */
    static Map<String, Object> listedOne(Store store, Map<String, Object> goods, Map<String, Object> viewer) {
        synchronized (store) {
            Map<String, Object> copy = new LinkedHashMap<String, Object>(goods);
            copy.put("collection", viewer != null && likeOf(store, goods, viewer) != null);
            List<Map<String, Object>> specs = specsOf(store, goods);
            int stock = 0;
            for (Map<String, Object> spec : specs) {
                stock += num(spec.get("stockNumber"));
            }
            int left = specs.isEmpty() ? num(goods.get("stockNumber")) : stock;
            copy.put("saleNumber", left);
            copy.put("soldOut", left <= 0);
            List<Map<String, Object>> pictures = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> picture : store.table("goodsPictures")) {
                if (num(picture.get("goodsId")) == Store.id(goods) && !"1".equals(picture.get("isDelete"))) {
                    pictures.add(picture);
                }
            }
            Collections.sort(pictures, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    return num(a.get("picOrder")) - num(b.get("picOrder"));
                }
            });
            copy.put("pictureList", pictures);
            return copy;
        }
    }

    /**
     * The detail: the goods, its specs (goods rows with their own colour, size, material, price
     * and stock) with the distinct colours, sizes and materials among them, the viewer's
     * cart count, and the customised item when one was asked for.
     */
    private static Map<String, Object> detail(Store store, Map<String, Object> goods, Map<String, Object> diy,
            Map<String, Object> viewer) {
        synchronized (store) {
            Map<String, Object> detail = new LinkedHashMap<String, Object>();
            // its detail page and share link on this server (descPage)
            Map<String, Object> shown = listedOne(store, goods, viewer);
            shown.put("goodsDetailUrl", store.address + "/static/goods/detail/" + Store.id(goods) + ".html");
            shown.put("goodsShareUrl", store.address + "/static/goods/share/" + Store.id(goods) + ".html");
            detail.put("goods", shown);
            Set<Object> colors = new LinkedHashSet<Object>();
            Set<Object> sizes = new LinkedHashSet<Object>();
            Set<Object> materials = new LinkedHashSet<Object>();
            List<Map<String, Object>> variants = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> spec : specsOf(store, goods)) {
                variants.add(listedOne(store, spec, viewer));
                addIfSet(colors, spec.get("goodsColor"));
                addIfSet(sizes, spec.get("goodsSize"));
                addIfSet(materials, spec.get("goodsMaterial"));
            }
            detail.put("goodsList", variants);
            detail.put("colorList", new ArrayList<Object>(colors));
            detail.put("sizeList", new ArrayList<Object>(sizes));
            detail.put("materialList", new ArrayList<Object>(materials));
            int carts = 0;
            if (viewer != null) {
                for (Map<String, Object> cart : store.table("carts")) {
                    if (num(cart.get("userId")) == Store.id(viewer)) {
                        carts += num(cart.get("goodsNumber"));
                    }
                }
            }
            detail.put("cartsNum", carts);
            detail.put("goodsCustomDiy", diy);
            return detail;
        }
    }

    /** A goods' detail or share page (/static/goods/detail/N.html, /static/goods/share/N.html): its name, description and price; null for other paths. */
    static String descPage(Store store, String path) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/static/goods/(detail|share)/(\\d+)\\.html").matcher(path);
        Map<String, Object> goods = m.matches() ? store.find("goods", Integer.parseInt(m.group(2))) : null;
        return goods == null ? null : CrowdEndpoints.page(goods.get("goodsName"), goods.get("goodsDesc"), "¥ " + goods.get("sellingPrice"));
    }

    private static void addIfSet(Set<Object> into, Object value) {
        if (value != null && !String.valueOf(value).isEmpty()) {
            into.add(value);
        }
    }

    private static List<Map<String, Object>> specsOf(Store store, Map<String, Object> goods) {
        List<Map<String, Object>> specs = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> spec : store.table("goods")) {
            if (num(spec.get("specOf")) == Store.id(goods)) {
                specs.add(spec);
            }
        }
        return specs;
    }

    private static Map<String, Object> likeOf(Store store, Map<String, Object> goods, Map<String, Object> user) {
        for (Map<String, Object> like : store.table("goodsLikes")) {
            if (num(like.get("goodsId")) == Store.id(goods) && num(like.get("userId")) == Store.id(user)) {
                return like;
            }
        }
        return null;
    }

    private static int num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String && ((String) value).matches("-?\\d+")) {
            return Integer.parseInt((String) value);
        }
        return 0;
    }
}
