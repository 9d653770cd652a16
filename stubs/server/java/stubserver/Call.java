/*
 * Part of the stand-in API server (see ApiServer): one request as an endpoint sees it: the user id
 * of the path, the numeric ids in the path, and the form parameters.
 */
package stubserver;

import java.util.List;
import java.util.Map;

public class Call {

    /** Status the app treats as an expired or unknown token: it clears the user and asks to log in. */
    static final String BAD_TOKEN = "1001";

    final Store store;
    final int pathUserId;
    final List<Integer> ids;
    final Map<String, String> params;

    Call(Store store, int pathUserId, List<Integer> ids, Map<String, String> params) {
        this.store = store;
        this.pathUserId = pathUserId;
        this.ids = ids;
        this.params = params;
    }

    String param(String name) {
        return params.get(name);
    }

    String required(String name) throws ApiException {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiException("400", "缺少参数 " + name);
        }
        return value;
    }

    int intParam(String name, int fallback) {
        String value = params.get(name);
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The signed-in user of a user-scoped path: the path's user id with that user's token. */
    Map<String, Object> user() throws ApiException {
        Map<String, Object> user = store.userByToken(params.get("token"));
        if (user == null || pathUserId <= 0 || Store.id(user) != pathUserId) {
            throw new ApiException(BAD_TOKEN, "登录已过期，请重新登录");
        }
        return user;
    }

    /** The signed-in user, or null for a visitor (user 0 with the default token). */
    Map<String, Object> viewer() throws ApiException {
        return pathUserId > 0 ? user() : null;
    }
}
