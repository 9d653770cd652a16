/*
 * Lists the models available for one goods item. onCreate reads the goodsBean extra, builds the
 * list and adapter, then requests models for that item's goodsClass. StoreGoodsHandler later
 * replaces goodsList with the response and notifies adapter. getItemView renders each row through
 * a recycled StoreGoodsListHolder. The adapter must exist before loadGoods runs, since the handler
 * fills the same list that the adapter was given.
 */
package com.ixlelor.artgoer.business.design;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.StoreGoodsListHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class DesginSelectTypeActivity extends BaseArtActivity implements ItemViewFactory {
    protected PullToRefreshListView listView;
    /**
     * Filled only by StoreGoodsHandler, which replaces its whole contents on each successful
     * response.
     */
    List<StoreGoodsBean> goodsList;
    EmptyViewListAdapter adapter;
    /**
     * 当前页
     */
    private int currentPage = 1;
    private StoreGoodsBean selectedGoods;
    protected ListView innerListView;

    /**
     * Issues an asynchronous GET to the model-view URL, adding goodsClass as a parameter;
     * goodsBean must be non-null, as its field is read directly.
     */
    private void loadGoods(StoreGoodsBean goodsBean) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getCustomizeModelViewUrl();
        params.put("goodsClass", goodsBean.goodsClass);
        Logger.verbose("型号:" + url + "?" + params.toString());
        StoreGoodsHandler handler = new StoreGoodsHandler(this);
        HttpHelper.getClient().get(url, params, handler);
    }

    private void initListView() {
        listView = (PullToRefreshListView) findViewById(R.id.listitem);
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        innerListView = listView.getRefreshableView();
        // Pulling and scroll loading are all switched off, so the list shows a single fetch with
        // no paging.
        listView.setPullLoadEnabled(false);
        listView.setPullRefreshEnabled(false);
        listView.setScrollLoadEnabled(false);
        innerListView.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 点击去背景
        // A zero-dp divider makes rows sit flush against each other.
        innerListView.setDividerHeight(DisplayUtil.dp2px(this, 0.0F));
        SelectTypeRefreshListener refreshListener = new SelectTypeRefreshListener(this);
        SelectTypeItemClickListener itemClickListener = new SelectTypeItemClickListener(this);
        innerListView.setOnItemClickListener(itemClickListener);
        listView.setOnRefreshListener(refreshListener);
        titleBar.setTitle(R.string.store_titlebar_right);
        titleBar.addLeftImageView(R.drawable.btn_back, new SelectTypeBackListener(this));
    }

    private void initAdapter() {
        goodsList = new ArrayList<StoreGoodsBean>();
        adapter = new EmptyViewListAdapter(this, goodsList, this);
        innerListView.setAdapter(adapter);
    }

    /**
     * Inflates a row and its holder only when no recycled view is offered; otherwise it reuses the
     * holder stored in the view's tag. index must be within goodsList.
     */
    @Override
    public View getItemView(int index, View convertView, ViewGroup parent, Object viewParam) {
        StoreGoodsListHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_phone_list, null, false);
            holder = new StoreGoodsListHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (StoreGoodsListHolder) convertView.getTag();
        }
        holder.bindBean(goodsList.get(index));
        return convertView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_listview);
        // The goods item chosen on the previous screen; loadGoods reads its goodsClass.
        selectedGoods = (StoreGoodsBean) getIntent().getSerializableExtra("goodsBean");
        // Shows a loading item before the views are set up and the request is sent.
        showLoadingItem();
        initListView();
        initAdapter();
        loadGoods(selectedGoods);
    }
}
