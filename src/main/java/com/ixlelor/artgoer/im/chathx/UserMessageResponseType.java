package com.ixlelor.artgoer.im.chathx;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserMessageModel;

/**
 * Subclass that keeps the full generic response type available to Gson at runtime.
 */
class UserMessageResponseType extends
        TypeToken<Response2<UserMessageModel>> {
}
