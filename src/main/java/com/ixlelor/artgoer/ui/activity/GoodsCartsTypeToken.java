/*
 * Gson type token for Response3<GoodsCartsModel>. Subclassing TypeToken captures that generic type
 * so Gson can parse into it; the handler field keeps the creating handler.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.GoodsCartsModel;
import com.ixlelor.artgoer.data.Response3;

class GoodsCartsTypeToken extends TypeToken<Response3<GoodsCartsModel>> {

    final ArtGoodsCartsResponseHandler handler;

    GoodsCartsTypeToken(ArtGoodsCartsResponseHandler handler) {
        this.handler = handler;
    }
}
