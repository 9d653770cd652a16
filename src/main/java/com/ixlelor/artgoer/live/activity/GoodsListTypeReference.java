/*
 * Subclass of fastjson's TypeReference whose superclass type argument tells JSON.parseObject to
 * build a Response3 of GoodsDetailModel.
 */
package com.ixlelor.artgoer.live.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.Response3;

class GoodsListTypeReference extends TypeReference<Response3<GoodsDetailModel>> {
    final GoodsListResponseHandler handler;

    GoodsListTypeReference(GoodsListResponseHandler handler) {
        this.handler = handler;
    }
}
