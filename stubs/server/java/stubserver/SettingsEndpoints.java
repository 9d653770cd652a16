/*
 * Part of the stand-in API server (see ApiServer): settings: the user's feedback, which is
 * kept, and the version check, which compares the client's version with the newest version row of
 * its client type (seed: stubs/server/seed/settings.json); the download address is on this server,
 * which answers the placeholder file seed/download.apk there (ApiServer).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SettingsEndpoints {

    private SettingsEndpoints() {
    }

    static void register(ApiServer server) {
        server.user("submitFeedback", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                Map<String, Object> feedback = new LinkedHashMap<String, Object>();
                feedback.put("userId", viewer == null ? 0 : Store.id(viewer));
                feedback.put("content", call.required("content"));
                feedback.put("createAt", Store.now());
                return call.store.insert("feedbacks", feedback);
            }
        });
        server.user("checkVersion", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                String clientVersion = call.required("versionCode");
                Map<String, Object> newest = null;
                synchronized (call.store) {
                    for (Map<String, Object> row : call.store.table("versions")) {
                        if (String.valueOf(call.intParam("clientType", 1)).equals(String.valueOf(row.get("clientType")))
                                && (newest == null || compare((String) row.get("versionCode"), (String) newest.get("versionCode")) > 0)) {
                            newest = row;
                        }
                    }
                }
                if (newest == null) {
                    throw new ApiException("404", "没有该客户端的版本");
                }
                Map<String, Object> answer = new LinkedHashMap<String, Object>(newest);
                answer.remove("downloadPath");
                answer.put("downloadUrl", call.store.address + newest.get("downloadPath"));
                answer.put("isUpdate", compare((String) newest.get("versionCode"), clientVersion) > 0 ? 1 : 0);
                return answer;
            }
        });
    }

    /** Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"); a missing part counts 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The feedback the server has kept, oldest first. */
    public static List<Map<String, Object>> feedback(ApiServer server) {
        synchronized (server.store) {
            return new ArrayList<Map<String, Object>>(server.store.table("feedbacks"));
        }
    }
}
