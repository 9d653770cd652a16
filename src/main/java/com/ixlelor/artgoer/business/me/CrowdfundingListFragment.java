/*
 * Shows a paged, pull-to-refresh list of the user's crowdfunding projects for the type given in
 * the arguments. onCreateView reads the type, and initRefreshView shows loading and sends the
 * first request. initAdapter and initItemClick then attach the adapter and the row click listener.
 * requestData sends the current page, and CrowdfundingListHandler parses the reply and passes the
 * list to handleResult, which replaces or appends items. CrowdfundingRefreshListener sets page to
 * 1 on pull-down and increments it on scroll to the end. getItemView builds rows through
 * CrowdfundingViewHelper, and onDeleted removes one row.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.CrowdfundingViewHelper;
import com.ixlelor.artgoer.business.viewhelper.OnCommentDeletedListener;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdfundingVoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的众筹
 */
public class CrowdfundingListFragment extends BaseFragment implements
        OnCommentDeletedListener, ItemViewFactory {

    /**
     * Package-visible so the handler and refresh listener can end refreshing and reset has-more.
     */
    PullToRefreshListView refreshList;

    private ListView listView;

    private EmptyViewListAdapter adapter;

    /**
     * Backing list shared with the adapter. handleResult and onDeleted change it in place, so
     * replacing it after initAdapter would detach it from the adapter.
     */
    List<CrowdfundingVoModel> items;

    /**
     * One-based page of the latest request. The refresh listener sets it before requestData, and
     * an empty or failed reply steps it back by one, never below 1.
     */
    int page = 1;
    /**
     * Read from the "type" argument. A value of 1 makes taps open the order list instead of the
     * detail.
     */
    int type = 0;

    /**
     * 服务器返回数据后的处理
     */
    void handleResult(List<CrowdfundingVoModel> data) {

        // A null list leaves items untouched. Page 1 replaces the contents, and later pages append
        // to them.
        if (data != null) {

            if (page == 1) {
                items.clear();
            }

            items.addAll(data);
            adapter.notifyDataSetChanged();
        }

        if (data == null || data.size() == 0) {

            // An empty page steps page back; for example, 4 becomes 3 and 1 stays 1. The next
            // scroll to the end therefore asks for 4 again.
            page = (page > 1) ? page - 1 : 1;

            // If no rows are held at all, the empty view is shown. Otherwise the end of the list
            // is marked, so scroll loading stops.
            if (items.size() == 0) {
                showEmptyView();
            } else {
                refreshList.setHasMoreData(false);
            }
        }
    }

    /**
     * refresh is not read here; the page sent depends on page alone.
     */
    void requestData(boolean refresh) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getMyCrowdfundingProjectUrl(type);
        Logger.verbose("我的众筹：" + url + "?" + params.toString());
        params.normalizePageIndex(page);
        CrowdfundingListHandler handler = new CrowdfundingListHandler(this);

        HttpHelper.getClient().get(url, params, handler);
    }

    private void initRefreshView() {

        refreshList = (PullToRefreshListView) rootView
                .findViewById(R.id.itemlist);
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        listView = refreshList.getRefreshableView();
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setSelector(R.color.list_color);


        CrowdfundingRefreshListener listener = new CrowdfundingRefreshListener(this);

        refreshList.setOnRefreshListener(listener);

        showLoading();

        // The reply is handled through the handler after onCreateView has also run initAdapter, so
        // items and adapter exist by the time handleResult uses them.
        requestData(true);

    }

    private void initItemClick() {
        listView.setOnItemClickListener(new CrowdfundingItemClickListener(this));
    }

    private void initAdapter() {
        items = new ArrayList<CrowdfundingVoModel>();
        adapter = new EmptyViewListAdapter(context, items, this);
        listView.setAdapter(adapter);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent,
                            Object item) {

        CrowdfundingViewHelper mHelper;

        // Recycled views keep their helper in the tag, so inflation happens only for new views.
        // Binding uses items at position, not the item argument.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_crowdfunding_index_list, null, false);
            mHelper = new CrowdfundingViewHelper(this, convertView);
            convertView.setTag(mHelper);
        } else {
            mHelper = (CrowdfundingViewHelper) convertView.getTag();
        }

        mHelper.bind(items.get(position));

        return convertView;
    }

    @Override
    public void onDeleted(int position) {

        // Positions at or past the end are ignored. Removing the last row shows the empty view.
        if (position < items.size()) {
            items.remove(position);
            adapter.notifyDataSetChanged();
            if (items.size() == 0) {
                showEmptyView();
            }
        }
    }

    @Override
    protected void showEmptyView() {
        // The empty text is set before the base class displays the empty view.
        setEmptyText(getResources().getString(R.string.empty_fail));
        super.showEmptyView();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_search_list, container, false);

        Bundle bundle = getArguments();
        // Arguments must be present; a missing "type" key reads as 0.
        type = bundle.getInt("type");

        initRefreshView();
        initAdapter();
        initItemClick();

        return rootView;
    }
}
