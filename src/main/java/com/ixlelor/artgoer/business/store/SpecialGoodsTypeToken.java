/*
 * Gives Gson the full generic type Response2<StoreSpecialModel> through its superclass, for
 * SpecialGoodsListHandler.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.StoreSpecialModel;

class SpecialGoodsTypeToken extends TypeToken<Response2<StoreSpecialModel>> {

    final SpecialGoodsListHandler owner;

    SpecialGoodsTypeToken(SpecialGoodsListHandler owner) {
        this.owner = owner;
    }
}
