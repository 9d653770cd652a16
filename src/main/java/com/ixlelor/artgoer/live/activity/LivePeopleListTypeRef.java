/*
 * fastjson TypeReference subclass that captures the generic type Response3<LiveOnfferLine>, so
 * parseObject can build the typed list response.
 */
package com.ixlelor.artgoer.live.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.Response3;

class LivePeopleListTypeRef extends TypeReference<Response3<LiveOnfferLine>> {

    final LivePeopleListHandler handler;

    LivePeopleListTypeRef(LivePeopleListHandler handler) {
        this.handler = handler;
    }
}
