/*
 * Captures Response2<String> as a Gson type so the course-order reply's data field deserializes as
 * a String.
 */
package com.ixlelor.artgoer.core.util;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

class AlipayPayTypeToken extends TypeToken<Response2<String>> {

    final AlipayPayHandler handler;

    AlipayPayTypeToken(AlipayPayHandler handler) {
        super();
        this.handler = handler;
    }
}
