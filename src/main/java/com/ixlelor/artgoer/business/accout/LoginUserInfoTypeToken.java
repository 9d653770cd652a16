/*
 * Captures the generic type of a status envelope holding user info, so Gson can rebuild that
 * parameterized type when parsing the login reply.
 */
package com.ixlelor.artgoer.business.accout;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;

class LoginUserInfoTypeToken extends TypeToken<Response2<UserInfoModel>>{
    final LoginPhoneResponseHandler handler;

    LoginUserInfoTypeToken(LoginPhoneResponseHandler handler) {
        this.handler=handler;
    }
}
