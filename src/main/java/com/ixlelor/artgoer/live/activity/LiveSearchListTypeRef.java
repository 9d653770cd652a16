/*
 * fastjson TypeReference subclass that captures Response3<LiveOnfferLine>, so parseObject returns
 * the typed search list response.
 */
package com.ixlelor.artgoer.live.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.Response3;

class LiveSearchListTypeRef extends TypeReference<Response3<LiveOnfferLine>> {

    final LiveSearchListHandler handler;

    LiveSearchListTypeRef(LiveSearchListHandler handler) {
        this.handler = handler;
    }
}
