/*
 * Shows a paged list of hot topics whose kind comes from the "most_type" argument. onCreateView
 * reads that argument, sets up the pull-to-refresh list, sends the page-1 request and attaches the
 * adapter. TopicMostRefreshListener changes page and calls loadData, and TopicMostResponseHandler
 * parses each reply and passes it to appendItems. Unlike the other list fragments here,
 * appendItems steps page back after an empty reply, and reload restarts from page 1.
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
import com.ixlelor.artgoer.business.viewhelper.TopicViewHelper;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.TopicVoModel;

import java.util.ArrayList;
import java.util.List;

public class TopicMostFragment extends BaseFragment implements ItemViewFactory {

    private List<TopicVoModel> topics;
    private EmptyViewListAdapter adapter;
    PullToRefreshListView refreshList;
    /**
     * Next page to request, starting at 1.
     */
    int page = 1;
    private ListView listView;
    /**
     * Stays 1 only when there are no arguments; with arguments but no "most_type" key it becomes
     * 0.
     */
    private int mostType = 1;

    /**
     * A non-null reply replaces the list on page 1 and appends otherwise. A null or empty reply
     * steps page back by one, not below 1, so the same page is asked for again: if page 3 comes
     * back empty, page becomes 2 and the next pull-up requests 3. It then shows the empty view if
     * nothing is held, or stops scroll loading otherwise.
     */
    void appendItems(List<TopicVoModel> topics) {
        if (topics != null) {
            if (page == 1)
                this.topics.clear();
            this.topics.addAll(topics);
            // The adapter is notified only when a list arrived; a null reply leaves it as it was.
            adapter.notifyDataSetChanged();
        }
        if (topics == null || topics.size() == 0) {
            this.page = this.page > 1 ? this.page - 1 : 1;
            // 没有更多数据
            if (this.topics.size() == 0) {
                showEmpty();
            } else {
                refreshList.setHasMoreData(false);
            }
        }
    }

    /**
     * Sends the request for mostType and the current page; the handler passes the parsed topics to
     * appendItems.
     */
    void loadData(boolean refresh) {

        ApiRequestParams params = new ApiRequestParams();
        String url = params.getHotTopicsUrl(mostType);
        params.normalizePageIndex(page);

        TopicMostResponseHandler handler = new TopicMostResponseHandler(this);
        HttpHelper.getClient().get(url, params, handler);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mostType = arguments.getInt("most_type", 0);
        }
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

        TopicMostRefreshListener refreshListener = new TopicMostRefreshListener(this);
        refreshList.setOnRefreshListener(refreshListener);
        showLoading();
        // The first request goes out before initAdapter, so the adapter must exist before the
        // handler calls appendItems.
        loadData(true);
    }

    private void setListeners() {
        TopicMostItemClickListener listener = new TopicMostItemClickListener(this);
        listView.setOnItemClickListener(listener);
    }

    private void initAdapter() {
        topics = new ArrayList<TopicVoModel>();
        adapter = new EmptyViewListAdapter(context, topics, this);
        listView.setAdapter(adapter);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
        TopicViewHelper topicHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collect_topic, null, false);
            // TopicViewHelper is given the fragment itself, and it is kept in the row's tag for
            // reuse.
            topicHolder = new TopicViewHelper(this, convertView);
            convertView.setTag(topicHolder);
        } else {
            topicHolder = (TopicViewHelper) convertView.getTag();
        }
        topicHolder.bindTopicWithTime(topics.get(position), true, 2);
        return convertView;
    }

    /**
     * Resets to page 1, shows loading, requests again and turns scroll loading back on, because an
     * earlier empty reply may have turned it off in appendItems.
     */
    @Override
    protected void reload() {
        super.reload();
        showLoading();
        page = 1;
        loadData(true);
        refreshList.setHasMoreData(true);
    }

    @Override
    protected void showEmpty() {
        // This fragment uses its own empty text, set before super.showEmpty displays it.
        setEmptyText("点击屏幕重新加载");
        super.showEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_search_list, container, false);
        // Arguments are read first because initViews sends the first request, which uses mostType.
        readArguments();
        initViews();
        initAdapter();
        setListeners();
        return this.rootView;
    }
}
