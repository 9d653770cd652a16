/*
 * Part of the stand-in API server (see ApiServer): artist certification: the artist
 * label library with the user's own labels, the SMS code for the certification phone, and the
 * application, kept in "verifyApplies" and leaving the user under review (verifyStatus 3); the older
 * request by name, phone and e-mail (verifyArtist) is kept there the same way.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class VerifyEndpoints {

    private VerifyEndpoints() {
    }

    static void register(ApiServer server) {
        server.user("artist/v4/allArtistLabelList", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                List<String> mine = Arrays.asList(String.valueOf(user.get("labelIds")).split(","));
                List<Map<String, Object>> all = call.store.table("artistLabels");
                List<Map<String, Object>> own = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> label : all) {
                    if (mine.contains(String.valueOf(Store.id(label)))) {
                        own.add(label);
                    }
                }
                Map<String, Object> labels = new LinkedHashMap<String, Object>();
                labels.put("myLabelList", own);
                labels.put("allLabelList", all);
                return labels;
            }
        });
        server.user("verify/sendCode", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.user();
                call.store.sendSmsCode(call.required("verifyMobileNo"));
                return null;
            }
        });
        server.user("verifyArtist", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                Map<String, Object> apply = new LinkedHashMap<String, Object>();
                apply.put("userId", Store.id(user));
                apply.put("userName", call.required("userName"));
                apply.put("verifyMobileNo", call.required("mobileNo"));
                apply.put("email", call.param("email"));
                apply.put("createAt", Store.now());
                call.store.insert("verifyApplies", apply);
                user.put("verifyStatus", 3);
                return null;
            }
        });
        server.user("artist/v4/verifyApply", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                String mobileNo = call.required("verifyMobileNo");
                if (!call.store.useSmsCode(mobileNo, call.required("code"))) {
                    throw new ApiException("20005", "验证码错误");
                }
                Map<String, Object> apply = new LinkedHashMap<String, Object>();
                apply.put("userId", Store.id(user));
                for (String field : new String[] {"userName", "verifyMobileNo", "graduatedCollege", "labelIds",
                        "cityName", "joinExhibition"}) {
                    apply.put(field, call.param(field));
                }
                apply.put("createAt", Store.now());
                call.store.insert("verifyApplies", apply);
                user.put("verifyStatus", 3);
                return null;
            }
        });
    }
}
