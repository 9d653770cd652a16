/*
 * Subclassing TypeToken fixes Response2<Integer> as a reflectable type, which
 * CartCountResponseHandler hands to Gson for decoding.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

class CartCountTypeToken extends TypeToken<Response2<Integer>> {
    final CartCountResponseHandler host;

    CartCountTypeToken(CartCountResponseHandler host) {
        this.host = host;
    }
}
