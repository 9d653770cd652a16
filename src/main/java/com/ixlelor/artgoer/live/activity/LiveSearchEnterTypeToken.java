/*
 * Gson TypeToken subclass whose getType yields Response2<LiveOnfferLine>, so the search enter
 * handler can deserialize the generic response.
 */
package com.ixlelor.artgoer.live.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.Response2;

class LiveSearchEnterTypeToken extends TypeToken<Response2<LiveOnfferLine>> {

    final LiveSearchEnterHandler handler;

    LiveSearchEnterTypeToken(LiveSearchEnterHandler handler) {
        this.handler = handler;
    }
}
