/*
 * Gson type token for a Response2 holding an Integer, built with the cart count handler it belongs
 * to.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

class IntegerResponseType3 extends TypeToken<Response2<Integer>> {
    final ArtGoodsCartCountHandler handler;

    IntegerResponseType3(ArtGoodsCartCountHandler handler) {
        this.handler = handler;
    }
}
