/*
 * Captures the generic type Response2<AdvListModel> for Gson parsing, and keeps a reference to the
 * handler that created it.
 */
package com.ixlelor.artgoer.business.start;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.AdvListModel;
import com.ixlelor.artgoer.data.Response2;

class AdvListTypeToken extends TypeToken<Response2<AdvListModel>> {
    
    final AdvResponseHandler handler;

    AdvListTypeToken(AdvResponseHandler handler) {
        this.handler=handler;
    }
}
