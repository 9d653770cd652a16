/*
 * Shows the latest community topics in a pull-to-refresh list with paging. onCreateView runs
 * initRefresh, initAdapter and initListener, and initRefresh posts an automatic first request 500
 * ms later, by which time the adapter and its backing list exist. Each request goes through
 * requestTopics to TopicListResponseHandler, which calls showTopics on success and undoes a page
 * advance on failure. pageNo is shared with TopicListRefreshListener: pull-down resets it to 1 and
 * pull-up advances it.
 */
package com.ixlelor.artgoer.business.found;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.TopicViewHolder4;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicSecondModel;

import java.util.ArrayList;
import java.util.List;

public class TopicListFragment extends BaseFragment implements ItemViewFactory {

    PullToRefreshListView refreshView;
    private ListView listView;
    private EmptyViewListAdapter adapter;

    private List<TopicSecondModel> topics;
    /**
     * A 1-based page index. Page 1 replaces the list and higher pages append to it.
     */
    int pageNo = 1;

    /**
     * A non-null list on page 1 clears the old topics first. A null or empty result appends
     * nothing and turns off further loading, e.g. page 3 returning no items keeps pages 1 and 2
     * and stops scroll loading. The empty view appears only when no topics are held at all.
     */
    void showTopics(List<TopicSecondModel> list) {
        if (list != null && pageNo == 1) {
            topics.clear();
        }

        if (list != null && list.size() > 0) {
            topics.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            refreshView.setHasMoreData(false);
        }

        if (topics.size() == 0) {
            showEmpty();
        }
    }

    /**
     * Builds the request for the current pageNo. The response handler reads pageNo again when the
     * answer arrives.
     */
    void requestTopics(boolean refresh) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getCommunityLatestUrl();
        params.normalizePageIndex(pageNo);
        Logger.verbose("社区最新：" + url + "?" + params.toString());

        AsyncHttpResponseHandler handler = new TopicListResponseHandler(this);
        HttpHelper.getClient().get(url, params, handler);
    }

    private void initRefresh() {
        refreshView = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);
        refreshView.setPullRefreshEnabled(true);
        refreshView.setScrollLoadEnabled(true);
        listView = refreshView.getRefreshableView();
        listView.setDivider(null);
        listView.setSelector(R.color.list_color);
        PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new TopicListRefreshListener(this);
        refreshView.setOnRefreshListener(refreshListener);
        showLoading();
        // Posting the task instead of calling it directly lets onCreateView finish initAdapter
        // before the request starts.
        handler.postDelayed(autoRefreshTask, 500);
    }

    /**
     * Built at construction, so it already exists when initRefresh posts it.
     */
    private Runnable autoRefreshTask = new TopicListAutoRefreshTask(this);

    private void initListener() {
        AdapterView.OnItemClickListener itemClickListener = new TopicListItemClickListener(this);
        listView.setOnItemClickListener(itemClickListener);
    }

    private void initAdapter() {
        topics = new ArrayList<>();
        adapter = new EmptyViewListAdapter(activity, topics, this);
        listView.setAdapter(adapter);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent,
                            Object object) {
        TopicViewHolder4 holder;
        // A holder is inflated and tagged only for new rows; recycled rows reuse the holder stored
        // in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_huati_style_2, null, false);
            holder = new TopicViewHolder4(activity, convertView);
            convertView.setTag(holder);
        } else {
            holder = (TopicViewHolder4) convertView.getTag();
        }

        final TopicSecondModel topic = (TopicSecondModel) object;

        // The listener is replaced on every bind because a recycled row may now show a different
        // topic.
        convertView.setOnClickListener(new TopicItemClickListener(this, topic));

        holder.bind(topic);

        return convertView;
    }


    @Override
    protected void showEmpty() {
        // Sets the failure text before the base class shows the empty view.
        setEmptyText(getResources().getString(R.string.empty_fail));
        super.showEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_search_list, container,
                false);

        initRefresh();
        initAdapter();
        initListener();

        return rootView;
    }
}
