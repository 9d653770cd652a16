/*
 * Receives the order details reply: it parses the body with Gson into a Response2 of
 * GoodsOrdersModel, refreshes the activity's adapter, then passes the parsed data to showOrder. A
 * failed request does nothing.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsOrdersModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class OrderDetailsCallback extends AsyncHttpResponseHandler {
  final OrderDetailsActivity activity;

  OrderDetailsCallback(final OrderDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    // Decoded with the platform default charset.
    String s = new String(responseBody);

    Logger.verbose("订单详情：" + s);

    Type type = new GoodsOrdersTypeToken(this).getType();

    Response2<GoodsOrdersModel> response2 = new Gson().fromJson(s, type);

    activity.adapter.notifyDataSetChanged();

    activity.showOrder(response2.getData());
  }
}
