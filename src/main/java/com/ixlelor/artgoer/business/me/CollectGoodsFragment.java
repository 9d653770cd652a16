/*
 * Shows a user's collected goods in a pull-to-refresh list that loads more pages on scroll.
 * onCreateView sets up the list and sends the first request, then creates the goods list and
 * adapter. GoodsResponseHandler parses each reply and passes the items to handleGoods, which
 * updates the rows. GoodsRefreshListener resets or advances page before each request, and each row
 * opens its item's detail screen through its own GoodsItemClickListener.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.GoodsViewHolder;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

public class CollectGoodsFragment extends com.ixlelor.artgoer.common.BaseFragment implements ItemViewFactory {
    PullToRefreshListView refreshList;
    /**
     * 1-based page sent with requests; handleGoods steps it back when a page comes back empty.
     */
    int page = 1;

    private ListView listView;
    private EmptyViewListAdapter adapter;
    private List<StoreGoodsBean> goods;

    /**
     * Page 1 replaces the rows and later pages append. A null or empty page moves page back by
     * one, never below 1, so the next scroll asks for that same page again. Example: page 3 comes
     * back empty, giving page 2, and the next pull-up asks for 3 again. With no rows at all the
     * empty view shows; otherwise loading more is switched off.
     */
    void handleGoods(List<StoreGoodsBean> newArticles) {
        if (newArticles != null) {
            if (page == 1) {
                goods.clear();
            }
            goods.addAll(newArticles);
            adapter.notifyDataSetChanged();
        }
        if (newArticles == null || newArticles.size() == 0) {
            page = (page > 1) ? (page - 1) : 1;
            if (goods.size() == 0) {
                showEmptyView();
            } else {
                refreshList.setHasMoreData(false);
            }
        }
    }

    /**
     * Uses the collections URL with the fixed argument 8 and the user id from getUserId. isRefresh
     * is not passed on, because handleGoods tells a refresh apart by page alone.
     */
    void requestGoods(boolean isRefresh) {
        final ApiRequestParams params = new ApiRequestParams();
        final String url = params.getMyCollectionsUrl(8, getUserId());
        params.normalizePageIndex(page);
        Logger.verbose("收藏的商品：" + url + "?" + params.toString());
        final AsyncHttpResponseHandler handler = new GoodsResponseHandler(this);
        HttpHelper.getClient().get(url, params, handler);
    }

    private void initViews() {
        refreshList = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        listView = refreshList.getRefreshableView();
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setSelector(R.color.list_color);

        final PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new GoodsRefreshListener(this);
        refreshList.setOnRefreshListener(refreshListener);
        showLoading();
        //先来一次刷新
        requestGoods(true);
    }

    private void initAdapter() {
        goods = new ArrayList<StoreGoodsBean>();
        adapter = new EmptyViewListAdapter(activity, goods, this);
        listView.setAdapter(adapter);
    }

    @Override
    public View getItemView(int i, View convertView, ViewGroup viewGroup, Object o) {
        // the recycled view is not reused, every row gets a fresh item view
        View view = null;
        GoodsViewHolder goodsViewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_goods_s2, null);
            goodsViewHolder = new GoodsViewHolder(view);
            view.setTag(goodsViewHolder);
        } else {
            goodsViewHolder = (GoodsViewHolder) view.getTag();
        }
        final StoreGoodsBean goods = (StoreGoodsBean) o;
        goodsViewHolder.bindStore(goods);
        // Each row gets a new listener bound to its own goods item, so a click opens that item's
        // detail screen.
        view.setOnClickListener(new GoodsItemClickListener(this, goods));
        return view;
    }

    /**
     * Reads otherUserId from the hosting activity's intent and falls back to the id in
     * UserInfoModel's shared instance when the extra is absent.
     */
    protected int getUserId() {
        return activity.getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());
    }

    @Override
    protected void showEmptyView() {
        emptyMessage = "还没有收藏的商品";
        super.showEmptyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_search_list, container, false);
        initViews();
        initAdapter();
        return rootView;
    }
}
