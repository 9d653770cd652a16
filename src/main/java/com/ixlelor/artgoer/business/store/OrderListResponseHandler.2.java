package com.ixlelor.artgoer.business.store;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsorderModel;
import com.ixlelor.artgoer.data.Response3;

import org.apache.http.Header;

class OrderListResponseHandler extends AsyncHttpResponseHandler {
  final OrderReturnListFragment fragment;

  OrderListResponseHandler(final OrderReturnListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    // 隐藏加载框
    fragment.hideLoading();
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    try {
      // 隐藏加载框
      fragment.hideLoading();
      fragment.hideNoDetailsLayout();
      // 完成刷新
      fragment.refreshListView.onRefreshComplete();

      String s = new String(responseBody);

      Logger.verbose("我的退货列表：" + s);

      Response3<GoodsorderModel> response = JSON.parseObject(s, new OrderListTypeReference(this));

      // Null data leaves the previous list on screen.
      if (null != response.getData()) {
        fragment.showOrders(response.getData());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
