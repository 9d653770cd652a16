/*
 * Subclasses Gson's TypeToken so getType() yields Response2<String>; the handler field only links
 * back to its creator.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

class BuyGoodsOrderTypeToken extends TypeToken<Response2<String>> {

    final BuyGoodsOrderResponseHandler handler;

    BuyGoodsOrderTypeToken(BuyGoodsOrderResponseHandler handler) {
        super();
        this.handler = handler;
    }
}
