/*
 * Shows the user's return orders in a list that supports only pull-down refresh, built on
 * FoundListFragment. onCreateView sets the refresh modes, builds the adapter and shows loading;
 * each time the page becomes visible, loadReturnOrders sends the request with an
 * OrderListResponseHandler. showOrders refills the shared orders list and notifies the adapter,
 * and getItemView binds each row as the adapter's ItemViewFactory.
 */
package com.ixlelor.artgoer.business.store;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.ReturnOrderViewHolder;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.business.found.FoundListFragment;
import com.ixlelor.artgoer.data.GoodsorderModel;

import java.util.ArrayList;
import java.util.List;

public class OrderReturnListFragment extends FoundListFragment implements ItemViewFactory {

  private EmptyViewListAdapter adapter;
  /**
   * Backing list shared with the adapter; it is created once in initListView and only changed in
   * place.
   */
  private List<GoodsorderModel> orders;

  void showOrders(List<GoodsorderModel> list) {
    // Cleared first so a reload replaces rather than appends; a null or empty list leaves it empty
    // and shows the no-orders view.
    orders.clear();
    if (null != list && list.size() > 0) {
      orders.addAll(list);
    } else {
      showEmptyView("还没有订单", R.drawable.no_order);
    }
    adapter.notifyDataSetChanged();
  }


  private void initListView() {
    OrderRefreshListener listener = new OrderRefreshListener(this);

    refreshListView.setOnRefreshListener(listener);

    stickyListView.setDivider(new ColorDrawable(Color.WHITE));
    // Must exist before the adapter is built and before showOrders runs, since both use this list.
    orders = new ArrayList<GoodsorderModel>();
    adapter = new EmptyViewListAdapter(context, orders, this);
    stickyListView.setAdapter(adapter);
    stickyListView.setOnItemLongClickListener(new ItemLongClickListener(this));
  }

  final void loadReturnOrders() {

    ApiRequestParams params = new ApiRequestParams();

    String url = params.getOrderReturnUrl();

    Logger.verbose("我的退货列表：" + url + "?" + params.toString());

    AsyncHttpResponseHandler responseHandler = new OrderListResponseHandler(this);

    HttpHelper.getClient().get(url, params, responseHandler);
  }

  @Override
  public View getItemView(int Position, View convertView, ViewGroup perant, Object object) {
    ReturnOrderViewHolder holder;

    // Rows are recycled: a new view gets a ReturnOrderViewHolder stored in its tag, a reused view
    // gets its holder back from the tag.
    if (convertView == null) {

      convertView = LayoutInflater.from(context).inflate(R.layout.item_order_return, null, false);

      holder = new ReturnOrderViewHolder(context, convertView);
      convertView.setTag(holder);

    } else {

      holder = (ReturnOrderViewHolder) convertView.getTag();
    }

    GoodsorderModel order = (GoodsorderModel) object;

    holder.bind(order);

    // Set again on every bind so a recycled row opens the order it now shows, not the one it was
    // first created for.
    convertView.setOnClickListener(new OrderItemClickListener(this, order));

    return convertView;
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState) {

    // 初始化
    super.onCreateView(inflater, container, savedInstanceState);

    // 禁用上拉
    refreshListView.setPullLoadEnabled(false);
    // 禁用滚动加载
    refreshListView.setScrollLoadEnabled(false);
    // 启用下拉
    refreshListView.setPullRefreshEnabled(true);

    initListView();

    showLoading();

    return rootView;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {

    if (isVisibleToUser) {
      loadReturnOrders();
    }
    super.setUserVisibleHint(isVisibleToUser);
  }
}
