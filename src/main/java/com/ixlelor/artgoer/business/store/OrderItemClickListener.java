/*
 * Click handler for one return order row that opens a goods screen chosen by the order's source
 * code.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

import com.ixlelor.artgoer.data.GoodsorderModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class OrderItemClickListener implements View.OnClickListener {
  final OrderReturnListFragment fragment;
  final GoodsorderModel order;

  OrderItemClickListener(final OrderReturnListFragment fragment,
                         final GoodsorderModel order) {
    this.fragment = fragment;
    this.order = order;
  }

  @Override
  public void onClick(View v) {
    // 按订单来源打开对应的商品详情
    if (order.orderGenerateSrc == 0) {
      ActivityNavigator.openArtGoodsDetail(fragment.getContext(), order.goodsId);
    }
    if (order.orderGenerateSrc == 1) {
      ActivityNavigator.queryWorkOrder(fragment.getContext(), order.goodsId);
    }
    if (order.orderGenerateSrc == 2) {
      ActivityNavigator.openArtGoodsDetailByDiy(fragment.getContext(), order.goodsId);
    }
  }
}
