/*
 * Captures Response2<UserModel> as a Gson TypeToken subclass, so Gson can fill the generic result
 * type.
 */
package com.ixlelor.artgoer.business.me;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserModel;

class UserResponseType extends TypeToken<Response2<UserModel>> {
    final UserInfoResponseHandler handler;

    UserResponseType(UserInfoResponseHandler handler) {
        this.handler = handler;
    }
}
