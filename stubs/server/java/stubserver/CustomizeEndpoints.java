/*
 * Part of the stand-in API server (see ApiServer): the custom design endpoints: the goods
 * a user can design on (goods of a "customize" category; goodsClass 1 ones are picked by model
 * first), the models of a goods class, a goods' design detail, the pictures to design with (works
 * that have a picture), submitting a design and listing one's own designs. Tables: the store's
 * goods and goodsCategories, customModels (a model: its name, its brand (the listed goods) and the
 * goods row that is that model's goods, a spec of the brand's goods), works, and goodsCustomDiys
 * (the designs submitted).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CustomizeEndpoints {

    private CustomizeEndpoints() {
    }

    static void register(ApiServer server) {
        server.user("goods/customize/showGoods/v44", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                rows.addAll(customGoods(call.store));
                Map<String, Object> result = new LinkedHashMap<String, Object>();
                result.put("Banner", "");
                result.put("goodsList", StoreEndpoints.page(rows, call.intParam("pageIndex", 1)));
                return result;
            }
        });
        server.user("goods/customize/showModelView", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                int goodsClass = call.intParam("goodsClass", 0);
                List<Object> brands = new ArrayList<Object>();
                for (Map<String, Object> goods : customGoods(call.store)) {
                    if (num(goods.get("goodsClass")) != goodsClass) {
                        continue;
                    }
                    List<Map<String, Object>> models = new ArrayList<Map<String, Object>>();
                    synchronized (call.store) {
                        for (Map<String, Object> model : call.store.table("customModels")) {
                            if (num(model.get("goodsBrandId")) == Store.id(goods)) {
                                models.add(model);
                            }
                        }
                    }
                    Map<String, Object> brand = new LinkedHashMap<String, Object>(goods);
                    brand.put("modelList", models);
                    brands.add(brand);
                }
                return brands;
            }
        });
        server.user("goods/customize/goodsDetail", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                Map<String, Object> goods = call.store.find("goods", call.intParam("goodsId", 0));
                if (goods == null || !isCustom(call.store, goods)) {
                    throw new ApiException("404", "商品不存在");
                }
                Map<String, Object> detail = new LinkedHashMap<String, Object>();
                List<Object> one = new ArrayList<Object>();
                one.add(goods);
                detail.put("goods", goods);
                detail.put("goodsList", one);
                detail.put("colorList", new ArrayList<Object>());
                detail.put("sizeList", new ArrayList<Object>());
                detail.put("materialList", new ArrayList<Object>());
                return detail;
            }
        });
        server.user("goods/customize/showPicture/v44", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                // Category 1 (the first tab) is every work with a picture, the most liked first;
                // the others are the works given that picCategoriesId.
                String category = call.param("picCategoriesId");
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> work : call.store.table("works")) {
                        Object picUrl = work.get("picUrl");
                        if (picUrl != null && !String.valueOf(picUrl).isEmpty()
                                && ("1".equals(category) || String.valueOf(category).equals(String.valueOf(work.get("picCategoriesId"))))) {
                            rows.add(work);
                        }
                    }
                }
                Collections.sort(rows, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        int likes = num(b.get("likeTimes")) - num(a.get("likeTimes"));
                        return likes != 0 ? likes : Store.id(b) - Store.id(a);
                    }
                });
                return StoreEndpoints.page(rows, call.intParam("pageIndex", 1));
            }
        });
        server.user("goods/customize/addCustomize", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> goods = call.store.find("goods", call.intParam("goodsId", 0));
                if (goods == null || !isCustom(call.store, goods)) {
                    throw new ApiException("404", "商品不存在");
                }
                String picture = call.param("goodsPictureUrl");
                String fontInfo = call.param("customFontInfo");
                if ((picture == null || picture.isEmpty()) && (fontInfo == null || fontInfo.isEmpty())) {
                    throw new ApiException("400", "请先完成设计");
                }
                Map<String, Object> diy = new LinkedHashMap<String, Object>();
                diy.put("goodsId", Store.id(goods));
                diy.put("goodsName", goods.get("goodsName"));
                diy.put("goodsPrice", num(goods.get("sellingPrice")));
                diy.put("goodsNumber", 1);
                diy.put("isSave", "Y");
                diy.put("createDate", Store.now());
                diy.put("goodsPictureUrl", picture != null ? picture : goods.get("pictureUrl"));
                diy.put("customOriginalPictureUrl", call.param("customOriginalPictureUrl"));
                diy.put("goodsCustomPicturesId", call.param("goodsCustomPicturesId"));
                diy.put("customFontInfo", fontInfo);
                diy.put("goodsDescUrl", fontInfo);
                diy.put("userId", Store.id(user));
                diy.put("worksId", 0);
                return String.valueOf(Store.id(call.store.insert("goodsCustomDiys", diy)));
            }
        });
        server.user("goods/customize/myCustomize", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> diy : call.store.table("goodsCustomDiys")) {
                        if (num(diy.get("userId")) == Store.id(user) && "Y".equals(diy.get("isSave"))) {
                            rows.add(0, diy);
                        }
                    }
                }
                return StoreEndpoints.page(rows, call.intParam("pageIndex", 1));
            }
        });
    }

    /** Goods on sale in a category of kind "customize" (specs left out), in table order. */
    private static List<Map<String, Object>> customGoods(Store store) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> goods : store.table("goods")) {
                if ("1".equals(goods.get("goodsStatus")) && goods.get("specOf") == null && isCustom(store, goods)) {
                    rows.add(goods);
                }
            }
        }
        return rows;
    }

    private static boolean isCustom(Store store, Map<String, Object> goods) {
        Map<String, Object> category = store.find("goodsCategories", num(goods.get("goodsCategoriesId")));
        return category != null && "customize".equals(category.get("kind"));
    }

    private static int num(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
