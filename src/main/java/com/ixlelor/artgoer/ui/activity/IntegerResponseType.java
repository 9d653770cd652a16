/*
 * Gson TypeToken that keeps Response2<Integer> available at runtime for fromJson, and stores the
 * handler that made it.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

class IntegerResponseType extends TypeToken<Response2<Integer>> {
    final BuyGoodsCountHandler handler;

    IntegerResponseType(BuyGoodsCountHandler handler) {
        this.handler = handler;
    }
}
