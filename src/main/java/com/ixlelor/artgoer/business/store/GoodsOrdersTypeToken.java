/*
 * Captures the generic type Response2 of GoodsOrdersModel so Gson can parse order details into it;
 * OrderDetailsCallback creates one per reply.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.GoodsOrdersModel;
import com.ixlelor.artgoer.data.Response2;

class GoodsOrdersTypeToken extends TypeToken<Response2<GoodsOrdersModel>> {
  final OrderDetailsCallback callback;

  GoodsOrdersTypeToken(final OrderDetailsCallback callback) {
    this.callback = callback;
  }
}
