/*
 * Captures the generic type of a status envelope holding user info, so Gson can parse the
 * registration submit reply into it.
 */
package com.ixlelor.artgoer.business.accout;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;

class RegisterUserInfoTypeToken extends TypeToken<Response2<UserInfoModel>>{
    final RegisterResponseHandler2 handler;

    RegisterUserInfoTypeToken(RegisterResponseHandler2 handler) {
        this.handler=handler;
    }
}
