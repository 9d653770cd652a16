/*
 * Shows a user's collected exhibitions in a pull-to-refresh list that loads more pages on scroll.
 * onCreateView builds the list and fires the first request, then creates the backing list and
 * adapter. Each reply goes through ExhibitResponseHandler to handleResponse, which replaces or
 * appends rows in exhibits and refreshes the adapter. The page counter is shared with
 * ExhibitRefreshListener, which resets or advances it before each request.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.CollectExhibitHolder;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.CollectExhibitModel;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏展览
 */
public class CollectExhibitFragment extends com.ixlelor.artgoer.common.BaseFragment implements ItemViewFactory {

    // views
    PullToRefreshListView refreshList;
    private ListView listView;
    // adapter
    private EmptyViewListAdapter adapter;
    /**
     * Rows shown by the adapter. The same list instance is handed to EmptyViewListAdapter, so it
     * is changed in place rather than replaced. ExhibitItemClickListener indexes it by click
     * position.
     */
    List<CollectExhibitModel> exhibits;

    // variables
    int page = 1;

    /**
     * A refresh clears the old rows before the new page is added. Example: page 1 returns nothing,
     * so the empty view shows; page 3 returns nothing after earlier rows, so the list stops asking
     * for more. A login failure shows the empty view and leaves the rows untouched.
     */
    void handleResponse(String response, boolean isRefresh) {
        Response3<CollectExhibitModel> model = JSON.parseObject(response,
                new ExhibitResponseType(this));

        if (model.isLoginFailure(activity) == false) {
            if (isRefresh) {
                exhibits.clear();
            }
            final List<CollectExhibitModel> list = model.getData();
            if (list != null && list.size() > 0) {
                exhibits.addAll(list);

            } else {
                if (page == 1) {
                    showEmptyView();
                } else {
                    refreshList.setHasMoreData(false);
                }
            }

            notifyAdapter();
        } else {
            showEmptyView();
        }
    }

    /**
     * Builds the exhibit likes URL for the user from getUserId and adds the page index to the
     * params. It then sends an asynchronous GET whose reply goes to ExhibitResponseHandler with
     * the same refresh flag.
     */
    void requestExhibits(boolean isRefresh) {
        final ApiRequestParams params = new ApiRequestParams();
        final String url = params.getLikesTopicAndExhibitUrl("exhibit", getUserId());
        params.normalizePageIndex(page);
        final AsyncHttpResponseHandler handler = new ExhibitResponseHandler(this, isRefresh);
        HttpHelper.getClient().get(url, params, handler);

    }

    /**
     * Pull-up loading is off and scroll loading is on, so next pages come from reaching the end of
     * the list. The spinner is shown before the first request so the response handler can hide it.
     */
    private void initViews() {
        refreshList = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        listView = refreshList.getRefreshableView();
        listView.setDivider(null);
        listView.setSelector(R.color.list_color);

        final PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new ExhibitRefreshListener(this);
        listView.setOnItemClickListener(new ExhibitItemClickListener(this));
        refreshList.setOnRefreshListener(refreshListener);
        showLoading();
        // 先来一次刷新
        requestExhibits(true);
    }

    private void initAdapter() {
        exhibits = new ArrayList<CollectExhibitModel>();
        adapter = new EmptyViewListAdapter(activity, exhibits, this);
        listView.setAdapter(adapter);
    }

    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public View getItemView(int i, View view, ViewGroup viewGroup, Object o) {
        final CollectExhibitHolder holder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_display_style_4, null);
            holder = new CollectExhibitHolder(activity, view);
            view.setTag(holder);
        } else {
            holder = (CollectExhibitHolder) view.getTag();
        }
        holder.bindCollectExhibit((CollectExhibitModel) o);
        return view;
    }

    protected int getUserId() {
        return activity.getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());
    }

    @Override
    protected void showEmptyView() {
        emptyMessage = "还没有收藏的展览";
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
