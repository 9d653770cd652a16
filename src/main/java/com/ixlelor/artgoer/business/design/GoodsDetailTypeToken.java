/*
 * Subclass of Gson's TypeToken capturing Response2<GoodsDetailModel>, so GoodsDetailHandler can
 * parse the generic response type.
 */
package com.ixlelor.artgoer.business.design;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.Response2;

class GoodsDetailTypeToken extends TypeToken<Response2<GoodsDetailModel>> {
    final GoodsDetailHandler handler;

    GoodsDetailTypeToken(GoodsDetailHandler handler) {
        this.handler = handler;
    }

}
