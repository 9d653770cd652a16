/*
 * Captures Response2<StoreVoModel> as a concrete generic type so Gson can decode the store home
 * payload for StoreHomeResponseHandler.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.StoreVoModel;

class StoreHomeTypeToken extends TypeToken<Response2<StoreVoModel>> {
    final StoreHomeResponseHandler host;

    StoreHomeTypeToken(StoreHomeResponseHandler host) {
        this.host = host;
    }
}
