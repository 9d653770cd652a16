/*
 * Supplies the generic type a JSON parser needs to read a user reply. It is either
 * Response3<UserModel>, captured by fastjson's TypeReference, or Response2<UserModel> from a Gson
 * TypeToken when built for a UserInfoResponseHandler. Each constructor sets exactly one of owner
 * and handler, and getType chooses by whether handler is null.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

import java.lang.reflect.Type;

/**
 * 用户信息
 *
 */
class UserResponseType extends TypeReference<Response3<UserModel>> {
    UserResponseType(CategoryListFragment categoryListFragment) {
        owner = categoryListFragment;
        handler = null;
    }
    final CategoryListFragment owner;

    /** For the handler, the type is Response2<UserModel>, kept at runtime for Gson. */
    UserResponseType(UserInfoResponseHandler handler) {
        owner = null;
        this.handler = handler;
    }
    final UserInfoResponseHandler handler;

    @Override
    public Type getType() {
        return handler != null ? new TypeToken<Response2<UserModel>>() {}.getType() : super.getType();
    }
}
