/*
 * Subclass of Gson's TypeToken that captures Response2<DiyGoodsVoModel>, so the generic type
 * survives erasure for parsing.
 */
package com.ixlelor.artgoer.business.design;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.DiyGoodsVoModel;
import com.ixlelor.artgoer.data.Response2;

class DiyGoodsTypeToken extends TypeToken<Response2<DiyGoodsVoModel>> {
    final DiyGoodsHandler handler;

    DiyGoodsTypeToken(DiyGoodsHandler handler) {
        this.handler = handler;
    }

}
