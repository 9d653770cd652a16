/*
 * Gson TypeToken subclass capturing Response2<GoodsDetailModel>, so getType() returns the full
 * generic type for the detail reply.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.Response2;

class ArtGoodsDetailTypeToken extends TypeToken<Response2<GoodsDetailModel>> {

    ArtGoodsDetailTypeToken(final ArtGoodsDetailResponseHandler handler) {
        super();
        this.handler = handler;
    }

    final ArtGoodsDetailResponseHandler handler;
}
