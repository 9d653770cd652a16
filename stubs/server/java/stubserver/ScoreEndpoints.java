/*
 * Part of the stand-in API server (see ApiServer): the points mall. A user's score is the sum of
 * the points rows kept for that user (seed: stubs/server/seed/score.json); shareGetScore adds a
 * row for a share (at most SHARES_PER_DAY rewarded shares a day), though the app never asks for it.
 * myScore answers the address of the mall page for that user, with the score the server computed.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScoreEndpoints {

    /** Points one share earns. */
    static final int SHARE_POINTS = 5;
    /** Shares a day that earn points. */
    static final int SHARES_PER_DAY = 3;

    private ScoreEndpoints() {
    }

    static void register(ApiServer server) {
        server.user("score/myScore", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                return call.store.address + "/mall/index.html?userId=" + userId + "&score=" + score(call.store, userId);
            }
        });
        server.user("score/shareGetScore", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                String today = Store.now().substring(0, 10);
                int sharedToday = 0;
                synchronized (call.store) {
                    for (Map<String, Object> row : call.store.table("points")) {
                        if (((Number) row.get("userId")).intValue() == userId && "share".equals(row.get("reason"))
                                && String.valueOf(row.get("createAt")).startsWith(today)) {
                            sharedToday++;
                        }
                    }
                }
                if (sharedToday < SHARES_PER_DAY) {
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    row.put("userId", userId);
                    row.put("reason", "share");
                    row.put("points", SHARE_POINTS);
                    row.put("createAt", Store.now());
                    call.store.insert("points", row);
                }
                return score(call.store, userId);
            }
        });
    }

    static int score(Store store, int userId) {
        int score = 0;
        synchronized (store) {
            for (Map<String, Object> row : store.table("points")) {
                if (((Number) row.get("userId")).intValue() == userId) {
                    score += ((Number) row.get("points")).intValue();
                }
            }
        }
        return score;
    }
}
