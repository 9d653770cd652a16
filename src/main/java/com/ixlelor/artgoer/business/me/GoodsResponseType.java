/*
 * Subclassing fastjson's TypeReference keeps the Response3<StoreGoodsBean> type available at
 * runtime, so parseObject can build goods beans.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.StoreGoodsBean;

class GoodsResponseType extends TypeReference<Response3<StoreGoodsBean>> {
    final GoodsResponseHandler handler;

    GoodsResponseType(GoodsResponseHandler handler) {
        this.handler = handler;
    }
}
