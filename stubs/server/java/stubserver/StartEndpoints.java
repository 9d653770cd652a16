/*
 * Part of the stand-in API server (see ApiServer): the start-up endpoints: the start-up
 * advertisement, its viewer count, and the start-up pages.
 */
package stubserver;

import java.util.List;
import java.util.Map;

final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(ApiServer server) {
        server.user("advertisement", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) {
                return currentAd(call.store);
            }
        });
        server.user("advertisement/addViewerNum", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int id = call.intParam("id", 0);
                Map<String, Object> ad = id > 0 ? call.store.find("advertisements", id) : currentAd(call.store);
                if (ad == null) {
                    throw new ApiException("404", "广告不存在");
                }
                synchronized (call.store) {
                    ad.put("viewerNum", ((Number) ad.get("viewerNum")).intValue() + 1);
                }
                return ad;
            }
        });
        server.user("home/listStartUpSecond", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) {
                return call.store.table("advertisements");
            }
        });
    }

    /** The newest advertisement is the one shown at start-up; none when there is none. */
    static Map<String, Object> currentAd(Store store) {
        List<Map<String, Object>> ads = store.table("advertisements");
        return ads.isEmpty() ? null : ads.get(ads.size() - 1);
    }
}
