/*
 * Named TypeToken subclass whose superclass type argument records Response2<UserLikeModel>, so
 * getType() returns that full generic type for Gson.
 */
package com.ixlelor.artgoer.business.found;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserLikeModel;

class LikeWorkTypeToken extends TypeToken<Response2<UserLikeModel>> {
    final LikeWorkResponseHandler responseHandler;

    LikeWorkTypeToken(LikeWorkResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
}
