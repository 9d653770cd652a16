/*
 * Captures the generic type Response2<String> so Gson can deserialize a crowdfunding payment reply
 * with a String data field.
 */
package com.ixlelor.artgoer.core.util;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

class AlipayCrowdfundingTypeToken extends TypeToken<Response2<String>> {

    final AlipayCrowdfundingHandler handler;

    AlipayCrowdfundingTypeToken(AlipayCrowdfundingHandler handler) {
        super();
        this.handler = handler;
    }
}
