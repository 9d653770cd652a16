/*
 * Gson TypeToken subclass whose getType gives Response2 of UserModel, which
 * UserInfoResponseHandler2 uses to parse the user-info body.
 */
package com.ixlelor.artgoer.business.me;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserModel;

class UserInfoTypeRef extends TypeToken<Response2<UserModel>> {

    final UserInfoResponseHandler2 outer;

    UserInfoTypeRef(UserInfoResponseHandler2 outer) {
        this.outer = outer;
    }
}
