/*
 * Gson type token for Response2 of LiveOnfferLine, so fromJson can fill the typed result; the
 * handler field just keeps its creator.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.Response2;

class LiveRoomResponseType extends TypeToken<Response2<LiveOnfferLine>> {

    final LiveRoomHandler handler;

    LiveRoomResponseType(LiveRoomHandler liveRoomHandler) {
        this.handler = liveRoomHandler;
    }
}
