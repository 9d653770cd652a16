/*
 * Gson type token for Response3<DisplayModel>. Subclassing captures the generic type, so getType()
 * can be passed to Gson.fromJson.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.Response3;

class UserDisplayTypeToken extends TypeToken<Response3<DisplayModel>> {
    final UserDisplayResponseHandler handler;

    UserDisplayTypeToken(UserDisplayResponseHandler handler) {
        this.handler = handler;
    }
}
