/*
 * Gson TypeToken subclass whose getType gives Response2 of UserLikeModel, which
 * UserLikeResponseHandler uses to parse the works body.
 */
package com.ixlelor.artgoer.business.me;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserLikeModel;

class UserLikeTypeRef extends TypeToken<Response2<UserLikeModel>> {

    final UserLikeResponseHandler outer;

    UserLikeTypeRef(UserLikeResponseHandler outer) {
        this.outer = outer;
    }
}
