/*
 * Shows a pull-to-refresh list of collected topics for one category, picked by the "most_type"
 * argument. onCreateView reads that argument and sets up the list, which shows the loading state
 * and sends the request. It then creates the adapter and the click listener. The result comes back
 * through onItemsLoaded, which replaces the rows and then either shows the empty view or attaches
 * the footer. getItemView renders each row, binding the topic with a display mode chosen from the
 * collect type.
 */
package com.ixlelor.artgoer.business.found;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.TopicViewHolder2;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.TopicVoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏分类
 *
 */
public class CollectItemListFragment
    extends BaseFragment
    implements ItemViewFactory {

    /**
     * 获取数据
     */
    private List<TopicVoModel> items;
    /**
     * 列表
     */
    ListView               contentListView;
    /**
     * 列表收藏对象
     */
    private EmptyViewListAdapter collectAdapter;
    /**
     * refresh
     */
    PullToRefreshListView    listView;
    /**
     * 更多
     */
    View footerView;

    /**
     * 是否已添加到列表里
     */
    boolean footerAdded = false;

    /**
     * 收藏类型
     */
    int     collectType = 0;

    /**
     * @param items   列表的集合
     * 数据回调
     */
    void onItemsLoaded(List<TopicVoModel> items) {
        // A null result leaves the current rows as they are; only a non-null list replaces them,
        // followed by one adapter refresh.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            collectAdapter.notifyDataSetChanged();
        }
        // This check runs even for a null result, so a first load that returns null still ends on
        // the empty view. footerAdded stops later reloads from adding the footer a second time.
        if (this.items.size() == 0) {
            showEmptyView();
        } else if (!footerAdded) {
            contentListView.addFooterView(footerView);
            footerAdded = true;
        }
    }

    void loadCollects(boolean showProgress) {
        ApiRequestParams params = new ApiRequestParams();
        // The URL depends only on collectType, so each category instance loads its own list; the
        // handler is given this fragment.
        String url = params.getImageTextUrl(collectType);
        RankResponseHandler collectResponseHandler = new RankResponseHandler(this
        );
        HttpHelper.getClient()
                  .get(url, params, collectResponseHandler);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing arguments or a missing key leave collectType at 0, which getItemView binds
            // with mode 3.
            this.collectType = arguments.getInt("most_type", 0);
        }
    }

    private void initListView() {
        listView = (PullToRefreshListView) rootView
                                                   .findViewById(
                R.id.itemlist);
        // Only pull-to-refresh stays on; paging by pull-up or by scrolling is off, so the whole
        // list comes from one request.
        listView.setPullLoadEnabled(false);
        listView.setScrollLoadEnabled(false);
        contentListView = listView.getRefreshableView();
        contentListView.setDivider(null);
        contentListView.setVerticalScrollBarEnabled(false);
        contentListView.setHorizontalScrollBarEnabled(false);
        contentListView.setSelector(R.color.list_color);
        FooterPullToRefreshListener footerPullToRefreshListener =
            new FooterPullToRefreshListener(this);
        listView.setOnRefreshListener(footerPullToRefreshListener);
        // The request is sent here, before initAdapter creates items and collectAdapter;
        // onItemsLoaded uses both, so the response must be handled after onCreateView has
        // returned.
        showLoading();
        loadCollects(true);
    }

    private void initListeners() {
        contentListView.setOnItemClickListener(new FoundEmptyItemClickListener(this)
        );
    }

    private void initAdapter() {
        this.items = new ArrayList<TopicVoModel>();
        this.collectAdapter = new EmptyViewListAdapter(context, items, this
        );
        contentListView.setAdapter(collectAdapter);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent,
                            Object dataItem) {
        TopicViewHolder2 viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                                        .inflate(
                R.layout.item_collect_item, null, false);
            viewHolder = new TopicViewHolder2(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TopicViewHolder2) convertView.getTag();
        }
        // The bind mode is collectType plus 3, so type 1 binds with 4. Any other type leaves the
        // row as it was inflated or last bound.
        switch (collectType) {
            case 0:
                viewHolder.bind(items.get(position), 3);
                break;
            case 1:
                viewHolder.bind(items.get(position), 4);
                break;
            case 2:
                viewHolder.bind(items.get(position), 5);
                break;
            default:
                break;
        }
        return convertView;
    }

    @Override
    protected void showEmptyView() {
        // The text is set before super.showEmptyView() so the empty view appears with the failure
        // message already in place.
        setEmptyText(getResources().getString(
            R.string.empty_fail));
        super.showEmptyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(
            R.layout.fm_search_list, container, false);
        // footerView is inflated here but joins the list only in onItemsLoaded, once there are
        // rows.
        footerView = LayoutInflater.from(context)
                                   .inflate(R.layout.item_finish_more, null);
        // readArguments must run before initListView, because the request sent there reads
        // collectType.
        readArguments();
        initListView();
        initAdapter();
        initListeners();
        return rootView;
    }

}
