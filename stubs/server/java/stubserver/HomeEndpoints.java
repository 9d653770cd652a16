/*
 * Part of the stand-in API server (see ApiServer): the home tab's first screen: the home
 * banners (a campaign's with the campaign), their view count, and the home feed: the store's goods
 * categories for its category grid and the most liked works, paged as the app asks; the buy-art
 * page (home/artBuy: the artBuyTopics of home.json in their order, a gallery's row, topicType 100,
 * with the gallery its businessId names), ten a page.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeEndpoints {

    /** Works per page of the home feed. */
    static final int PAGE_SIZE = 10;

    private HomeEndpoints() {
    }

    static void register(ApiServer server) {
        server.user("home/homeBanner", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) {
                return banners(call.store, call.intParam("topicType", 0));
            }
        });
        server.user("home/countBannerViewerNum", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> banner = call.store.find("banners", call.intParam("topicId", 0));
                if (banner == null) {
                    throw new ApiException("404", "专题不存在");
                }
                synchronized (call.store) {
                    Object num = banner.get("viewerNum");
                    banner.put("viewerNum", (num instanceof Number ? ((Number) num).intValue() : 0) + 1);
                }
                return banner;
            }
        });
        server.user("home/artBuy", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                return artBuy(call);
            }
        });
        server.user("home/indexHome/v44", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                Map<String, Object> home = new LinkedHashMap<String, Object>();
                // The category grid's cells (custom made, derivatives, original art, credits) in
                // the store's category order; a cell opens its category's list by the id.
                home.put("labelList", StoreEndpoints.categories(call.store));
                home.put("exhibitWorkList", mostLiked(call.store, call.intParam("pageIndex", 1)));
                return home;
            }
        });
    }

    /** A page of the buy-art topics; a gallery's (topicType 100) carries its gallery. */
    static List<Map<String, Object>> artBuy(Call call) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> topic : DiscoverEndpoints.page(call, call.store.table("artBuyTopics"))) {
            Map<String, Object> row = new LinkedHashMap<String, Object>(topic);
            if (number(topic, "topicType") == 100) {
                row.put("gallery", call.store.find("galleries", number(topic, "businessId")));
            }
            rows.add(row);
        }
        return rows;
    }

    /** The banners placed where the app asks (its topicType parameter), in their order. */
    static List<Map<String, Object>> banners(Store store, int place) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> banner : store.table("banners")) {
                Object at = banner.get("place");
                if (at instanceof Number && ((Number) at).intValue() == place) {
                    list.add(withCampaign(store, banner));
                }
            }
        }
        return list;
    }

    /**
     * A campaign's banner (topicType 3) carries the campaign as the campaign screen shows it: the
     * campaign row named by its businessId, under the banner's own fields.
     */
    static Map<String, Object> withCampaign(Store store, Map<String, Object> banner) {
        Map<String, Object> campaign = number(banner, "topicType") == 3
                ? store.find("campaigns", number(banner, "businessId")) : null;
        if (campaign == null) {
            return banner;
        }
        Map<String, Object> merged = new LinkedHashMap<String, Object>(campaign);
        merged.putAll(banner);
        return merged;
    }

    /** One page of the works, most liked first (newest first among equals); empty past the end. */
    static List<Map<String, Object>> mostLiked(Store store, int pageIndex) {
        List<Map<String, Object>> works;
        synchronized (store) {
            works = new ArrayList<Map<String, Object>>(store.table("works"));
        }
        Collections.sort(works, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                int byLikes = number(b, "likeTimes") - number(a, "likeTimes");
                return byLikes != 0 ? byLikes : Store.id(b) - Store.id(a);
            }
        });
        int from = (Math.max(pageIndex, 1) - 1) * PAGE_SIZE;
        if (from >= works.size()) {
            return new ArrayList<Map<String, Object>>();
        }
        return new ArrayList<Map<String, Object>>(works.subList(from, Math.min(from + PAGE_SIZE, works.size())));
    }

    static int number(Map<String, Object> row, String field) {
        Object value = row.get(field);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
