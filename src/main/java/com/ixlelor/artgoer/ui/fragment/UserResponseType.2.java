package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserModel;

/**
 * Subclassed so Gson keeps the Response2<UserModel> generic type at runtime.
 */
class UserResponseType extends TypeToken<Response2<UserModel>> {
    final UserInfoResponseHandler handler;

    UserResponseType(UserInfoResponseHandler paramUserInfoResponseHandler) {
        this.handler = paramUserInfoResponseHandler;
    }
}
