/*
 * Part of the stand-in API server (see ApiServer): accounts: SMS codes, registration,
 * login with a token, password reset, the profile completion (and the profile it edits) and the client type. Third-party
 * sign-in is refused: there is none here. Passwords and codes arrive MD5-hashed, as the app sends them.
 */
package stubserver;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

final class AccountEndpoints {

    /** Status the app shows as "wrong user name or password". */
    static final String BAD_LOGIN = "20002";

    private AccountEndpoints() {
    }

    static void register(ApiServer server) {
        server.open("sendSms", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.store.sendSmsCode(call.required("mobileNo"));
                return null;
            }
        });
        server.open("regist", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                String mobileNo = call.required("mobileNo");
                if (call.store.findBy("users", "mobileNo", mobileNo) != null) {
                    throw new ApiException("20001", "该手机号已注册");
                }
                checkCode(call, mobileNo);
                Map<String, Object> user = new LinkedHashMap<String, Object>();
                user.put("mobileNo", mobileNo);
                user.put("password", call.required("password"));
                user.put("createAt", Store.now());
                user = call.store.insert("users", user);
                call.store.issueToken(user);
                return shown(user);
            }
        });
        server.open("login", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.store.findBy("users", "mobileNo", call.required("mobileNo"));
                if (user == null || !call.required("password").equalsIgnoreCase((String) user.get("password"))) {
                    throw new ApiException(BAD_LOGIN, "用户名或密码错误");
                }
                call.store.issueToken(user);
                return shown(user);
            }
        });
        server.open("resetPwd", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                String mobileNo = call.required("mobileNo");
                Map<String, Object> user = call.store.findBy("users", "mobileNo", mobileNo);
                if (user == null) {
                    throw new ApiException("20003", "该手机号未注册");
                }
                checkCode(call, mobileNo);
                user.put("password", call.required("password"));
                return null;
            }
        });
        server.open("thirtyLogin", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                throw new ApiException("20004", "暂不支持第三方登录");
            }
        });
        server.user("perfectInfo", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                for (String field : new String[] {"userName", "sex", "selfDesc", "cityName"}) {
                    if (call.param(field) != null) {
                        user.put(field, field.equals("sex") ? (Object) call.intParam(field, 0) : call.param(field));
                    }
                }
                // picChangeStatus 1 keeps the picture; otherwise headPic is the new one, Base64-encoded.
                String headPic = call.param("headPic");
                if (headPic != null && !headPic.isEmpty() && call.intParam("picChangeStatus", 0) != 1) {
                    user.put("headPic", call.store.saveUpload(Base64.getMimeDecoder().decode(headPic)));
                }
                user.put("updateAt", Store.now());
                return shown(user);
            }
        });
        // The profile form in edit mode (RegisterNextActivity type 1) loads the user from here;
        // baseInfo is its old path (a user's page header).
        ApiServer.Endpoint baseInfo = new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                Map<String, Object> user = call.store.find("users", call.intParam("otherUserId", 0));
                if (user == null) {
                    throw new ApiException("20006", "用户不存在");
                }
                return SocialEndpoints.userShown(call.store, user, viewer);
            }
        };
        server.user("baseInfoSecond", "result", baseInfo);
        server.user("baseInfo", "result", baseInfo);
        server.user("setClientType", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.user().put("clientType", call.intParam("clientType", 0));
                return null;
            }
        });
    }

    private static void checkCode(Call call, String mobileNo) throws ApiException {
        if (!call.store.useSmsCode(mobileNo, call.required("code"))) {
            throw new ApiException("20005", "验证码错误");
        }
    }

    /** The user as the app reads it: all but the password, with its videoPermission ("0" where the store holds none). */
    static Map<String, Object> shown(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<String, Object>(user);
        copy.remove("password");
        copy.putIfAbsent("videoPermission", "0");
        return copy;
    }
}
