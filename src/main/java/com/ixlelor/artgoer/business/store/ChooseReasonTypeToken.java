/*
 * Captures Response3<String> as a concrete generic type so Gson can decode the list of return
 * reasons.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response3;

class ChooseReasonTypeToken extends TypeToken<Response3<String>> {
    final ChooseReasonResponseHandler host;

    ChooseReasonTypeToken(ChooseReasonResponseHandler host) {
        this.host = host;
    }
}
