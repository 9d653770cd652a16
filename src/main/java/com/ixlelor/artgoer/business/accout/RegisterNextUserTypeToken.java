/*
 * Captures the generic type of a status envelope holding a user, so Gson can parse the second-step
 * details reply into that parameterized type.
 */
package com.ixlelor.artgoer.business.accout;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserModel;

class RegisterNextUserTypeToken extends TypeToken<Response2<UserModel>>{
    final RegisterNextResponseHandler handler;

    RegisterNextUserTypeToken(RegisterNextResponseHandler handler) {
        this.handler=handler;
    }
}
