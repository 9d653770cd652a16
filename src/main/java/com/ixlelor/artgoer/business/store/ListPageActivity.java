/*
 * Shows a paged two-column grid of store goods for one category, with pull-down refresh and
 * loading on scroll. onCreate reads the category id and recommend flag from the intent, builds the
 * grid, title and adapter, then loads pageNo with emptyList true. The response handler and refresh
 * listener call back through the static onGoodsLoaded and reloadGoods. These append results to
 * goodsList and refresh the adapter. getItemView renders each item, with this activity acting as
 * the adapter's ItemViewFactory.
 */
package com.ixlelor.artgoer.business.store;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.StoreGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class ListPageActivity extends BaseArtActivity implements ItemViewFactory {
    protected PullToRefreshGridViewWithHeaderAndFooter refreshGrid;

    protected GridViewWithHeaderAndFooter gridView;

    /**
     * The page sent by loadGoods; it is never increased in this class, but appendGoods steps it
     * back when a later page comes back empty.
     */
    int pageNo = 1;
    // 艺术物（制品）分类ID
    int categoryId;

    // 是否推荐
    private String isRecommend;

    private List<StoreGoodsBean> goodsList;

    private EmptyViewListAdapter adapter;

    /**
     * Appends image-processing query parameters that ask for a webp thumbnail at quality 90, sized
     * to 217 by 185 dp in pixels. If dp2px scales by density, a density of 2.0 gives
     * ".../thumbnail/434x370/quality/90".
     */
    private String buildThumbnailUrl(String url) {
        StringBuilder builder = new StringBuilder();

        builder.append(url);
        builder.append("?imageMogr2/format/webp/thumbnail/");

        // 缩放到列表显示大小
        int intWidth = DisplayUtil.dp2px(this, 217.0F);
        builder.append(intWidth);

        int intHeight = DisplayUtil.dp2px(this, 185.0F);
        builder.append("x");
        builder.append(intHeight);

        builder.append("/quality/90");

        return builder.toString();
    }

    // Lets the listener classes reach the private methods
    static void onGoodsLoaded(ListPageActivity activity, List list, boolean emptyList) {
        activity.appendGoods(list, emptyList);
    }

    static void reloadGoods(ListPageActivity activity, boolean emptyList) {
        activity.loadGoods(emptyList);
    }

    /**
     * emptyList true means a fresh load: the list is cleared first, and an empty result shows the
     * "暂无数据" text. On a later page, a null or empty result moves pageNo back one, never below 1,
     * and turns off further loading. For example, pageNo 3 with no items becomes 2.
     */
    void appendGoods(List<StoreGoodsBean> list, boolean emptyList) {
        if (emptyList) {
            Logger.verbose("清空数据");
            goodsList.clear();
        }

        if (null != list && list.size() > 0) {
            goodsList.addAll(list);
        } else {
            if (emptyList) {
                showEmptyText("暂无数据");
            }
        }
        // Runs in every case, so a cleared list also empties the grid.
        adapter.notifyDataSetChanged();

        if (!emptyList && (list == null || list.size() == 0)) {
            pageNo = pageNo > 1 ? pageNo - 1 : 1;
            refreshGrid.setHasMoreData(false);
        }
    }

    void loadGoods(boolean emptyList) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getGoodsByCategoryUrl(categoryId, isRecommend);
        // The page number goes into the request parameters, not the URL.
        params.normalizePageIndex(pageNo);

        Logger.verbose("艺术狗定制，艺术衍生: " + url + "?" + params.toString());

        ListPageResponseHandler handler = new ListPageResponseHandler(this,
                emptyList);
        HttpHelper.getClient().get(url, params, handler);
    }

    private void initGrid() {
        // 列表
        refreshGrid = (PullToRefreshGridViewWithHeaderAndFooter) findViewById(R.id.itemlist);
        // 取得列表引用
        gridView = refreshGrid.getRefreshableView();

        gridView.setNumColumns(2);
        // A transparent selector removes the default press highlight.
        gridView.setSelector(new ColorDrawable(0));
        gridView.setHorizontalSpacing(DisplayUtil.dp2px(this, 3.0F));

        // Only pull-down refresh and loading on scroll are on; pull-up loading is off.
        refreshGrid.setPullLoadEnabled(false);
        refreshGrid.setPullRefreshEnabled(true);
        refreshGrid.setScrollLoadEnabled(true);

        // 下拉刷新
        ListPageRefreshListener listener = new ListPageRefreshListener(this);
        refreshGrid.setOnRefreshListener(listener);
    }

    private void initTitleBar() {
        // title
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);

        // Category 1 gets one title; every other id, including the default 10, gets the other.
        if (categoryId == 1) {
            titleBar.setTitle("艺术衍生");
        } else {
            titleBar.setTitle("艺术狗定制");
        }
        titleBar.setLeftIcon(R.drawable.btn_back, new ListPageCloseListener(this));
    }

    private void initAdapter() {
        goodsList = new ArrayList<StoreGoodsBean>();
        adapter = new EmptyViewListAdapter(this, goodsList, this);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_list_page);
        Intent intent = getIntent();
        showLoadingItem();
        // 10 is used when the intent carries no "id".
        categoryId = intent.getIntExtra("id", 10);
        isRecommend = intent.getStringExtra("isRecommend");

        // initGrid must run before initAdapter, which sets the adapter on the gridView found here.
        initGrid();
        initTitleBar();
        initAdapter();

        // The first load clears the list, so an empty response shows the empty text.
        loadGoods(true);
    }

    /**
     * Keeps a ListPageViewHolder in each view's tag, so child lookups happen only when a view is
     * first inflated.
     */
    @Override
    public View getItemView(int index, View convertView, ViewGroup parent,
            Object data) {
        StoreGoodsBean model = (StoreGoodsBean) data;
        ListPageViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(
                    R.layout.item_store_grid2, null, false);

            holder = new ListPageViewHolder(this);

            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.priceView = (TextView) convertView.findViewById(R.id.price);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            holder.sellOutView = (ImageView) convertView
                    .findViewById(R.id.sell_out);
            holder.outView = (TextView) convertView.findViewById(R.id.out);

            convertView.setTag(holder);
        } else {
            holder = (ListPageViewHolder) convertView.getTag();
        }

        // 默认不可售此处取反
        holder.sellOutView.setVisibility(View.VISIBLE);
        holder.outView.setText("已售罄");
        holder.nameView.setText(model.goodsName);
        holder.priceView.setText("¥ " + model.sellingPrice);

        ImageLoader.getInstance().displayImage(
                buildThumbnailUrl(model.pictureUrl), holder.imageView,
                ArtGoerApplication.getArgbDisplayOptions(), null);

        Logger.verbose("是否可售： " + model.soldOut);
        // A recycled view may still show the sold-out badge from an earlier item. The badge is
        // therefore set visible on every bind and hidden here only for items that are not sold
        // out.
        if (!model.soldOut) {
            holder.sellOutView.setVisibility(View.GONE);
            holder.outView.setText("");
        }

        // A new listener is attached on every bind, so a recycled view opens the goods item it now
        // shows.
        convertView
                .setOnClickListener(new StoreGoodsClickListener(this, model));

        return convertView;
    }
}
