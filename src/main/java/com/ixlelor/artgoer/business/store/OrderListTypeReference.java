/*
 * Captures the generic type Response3 of GoodsorderModel for fastjson, so the order list reply can
 * be parsed into that parameterized type.
 */
package com.ixlelor.artgoer.business.store;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.GoodsorderModel;
import com.ixlelor.artgoer.data.Response3;

class OrderListTypeReference extends TypeReference<Response3<GoodsorderModel>> {
  final OrderListResponseHandler handler;

  OrderListTypeReference(final OrderListResponseHandler handler) {
    this.handler = handler;
  }
}
