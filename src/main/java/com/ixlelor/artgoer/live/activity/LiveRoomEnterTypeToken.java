/*
 * Gson TypeToken subclass whose getType yields Response2<LiveOnfferLine>, letting the room-enter
 * handler deserialize the generic response.
 */
package com.ixlelor.artgoer.live.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.Response2;

class LiveRoomEnterTypeToken extends TypeToken<Response2<LiveOnfferLine>> {

    final LiveRoomEnterHandler handler;

    LiveRoomEnterTypeToken(LiveRoomEnterHandler handler) {
        this.handler = handler;
    }
}
