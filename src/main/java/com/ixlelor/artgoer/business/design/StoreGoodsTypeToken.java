/*
 * Subclass of Gson's TypeToken capturing Response3<StoreGoodsBean>, used by StoreGoodsHandler to
 * parse the generic list response.
 */
package com.ixlelor.artgoer.business.design;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.StoreGoodsBean;

class StoreGoodsTypeToken extends TypeToken<Response3<StoreGoodsBean>> {
    final StoreGoodsHandler handler;

    StoreGoodsTypeToken(StoreGoodsHandler handler) {
        this.handler = handler;
    }

}
