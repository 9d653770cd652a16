/*
 * Gson TypeToken subclass whose generic superclass gives getType() the full Response2 of
 * LiveOnfferLine type for fromJson.
 */
package com.ixlelor.artgoer.live.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.Response2;

class LiveJoinTypeToken extends TypeToken<Response2<LiveOnfferLine>> {
    final LiveJoinResponseHandler handler;

    LiveJoinTypeToken(LiveJoinResponseHandler handler) {
        this.handler = handler;
    }
}
