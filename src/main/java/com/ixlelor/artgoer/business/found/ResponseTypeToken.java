/*
 * Captures the generic type Response3<HomeVoModel> so Gson can parse into it at runtime.
 */
package com.ixlelor.artgoer.business.found;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.HomeVoModel;
import com.ixlelor.artgoer.data.Response3;

class ResponseTypeToken extends TypeToken<Response3<HomeVoModel>> {
    final ListResponseHandler handler;

    ResponseTypeToken(ListResponseHandler handler) {
        this.handler = handler;
    }
}
