/*
 * Captures Response3<StoreGoodsBean> as a concrete generic type so Gson can decode a page of store
 * goods for ListPageResponseHandler.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.StoreGoodsBean;

 class ListPageTypeToken extends TypeToken<Response3<StoreGoodsBean>>{
    final ListPageResponseHandler host;

    ListPageTypeToken(ListPageResponseHandler host) {
        this.host = host;
    }
}
