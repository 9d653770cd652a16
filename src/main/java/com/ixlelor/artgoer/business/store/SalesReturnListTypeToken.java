/*
 * Gives Gson the full generic type Response3<GoodsorderModel> through its superclass, for
 * SalesReturnListHandler.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.GoodsorderModel;
import com.ixlelor.artgoer.data.Response3;

class SalesReturnListTypeToken extends TypeToken<Response3<GoodsorderModel>> {

    final SalesReturnListHandler owner;

    SalesReturnListTypeToken(SalesReturnListHandler owner) {
        this.owner = owner;
    }
}
