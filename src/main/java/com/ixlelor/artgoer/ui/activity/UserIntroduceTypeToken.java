/*
 * Captures Response2<String> for Gson, giving the introduction handler a parse type that keeps its
 * String argument.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

class UserIntroduceTypeToken extends TypeToken<Response2<String>> {

    UserIntroduceTypeToken(final UserIntroduceResponseHandler handler) {
        super();
        this.handler = handler;
    }

    final UserIntroduceResponseHandler handler;
}
