/*
 * Subclasses Gson's TypeToken so Response2<String> keeps its type argument at runtime when the
 * submit reply is parsed.
 */
package com.ixlelor.artgoer.edit;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

class DesignSubmitTypeToken extends
        TypeToken<Response2<String>> {

    final DesignSubmitHandler handler;

    DesignSubmitTypeToken(DesignSubmitHandler handler) {

        this.handler = handler;
    }
}
