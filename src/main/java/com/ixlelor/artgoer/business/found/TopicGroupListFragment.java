/*
 * Shows a paged list of topic groups fetched from one URL and takes no arguments. onCreateView
 * wires up the pull-to-refresh list, sends the page-1 request and then attaches an adapter over
 * the topics list. TopicGroupListRefreshListener moves page and calls loadData, and
 * TopicGroupListResponseHandler parses each reply and passes it to appendItems. The list instance
 * is shared with the adapter, so it is cleared or extended in place.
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
import com.ixlelor.artgoer.business.viewhelper.TopicGroupHolder;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicGroupList;

import java.util.ArrayList;
import java.util.List;

public class TopicGroupListFragment extends BaseFragment implements ItemViewFactory {

    private List<TopicGroupList> topics;
    private EmptyViewListAdapter adapter;
    PullToRefreshListView refreshList;
    private ListView listView;
    /**
     * Page to request next, starting at 1; the refresh listener resets or increments it before
     * each loadData.
     */
    int page = 1;

    /**
     * Page 1 replaces the held groups, and later pages append. A null or empty reply adds nothing
     * and disables scroll loading. The empty view appears only if no groups are held at all, for
     * example after an empty page 1 with nothing loaded before.
     */
    void appendItems(List<TopicGroupList> topics) {
        if (topics != null && page == 1)
            this.topics.clear();
        if (topics != null && topics.size() > 0) {
            this.topics.addAll(topics);
        } else {
            refreshList.setHasMoreData(false);
        }
        adapter.notifyDataSetChanged();
        if (this.topics.size() == 0) {
            showEmpty();
        }
    }

    /**
     * Uses the current page for this request; the handler created here is bound to this fragment
     * and delivers the parsed groups to appendItems.
     */
    void loadData(boolean refresh) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getTopicGroupsUrl();
        params.normalizePageIndex(page);
        Logger.verbose("图文分类：" + url + "?" + params.toString());
        TopicGroupListResponseHandler handler = new TopicGroupListResponseHandler(this);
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

        TopicGroupListRefreshListener refreshListener = new TopicGroupListRefreshListener(this);
        refreshList.setOnRefreshListener(refreshListener);
        // The handler hides the loading view when the first reply or failure arrives.
        showLoading();
        // The request goes out before initAdapter runs, so the adapter has to be in place by the
        // time the handler calls appendItems.
        loadData(true);
    }

    private void setListeners() {
        TopicGroupEmptyItemClickListener listener = new TopicGroupEmptyItemClickListener(this);
        listView.setOnItemClickListener(listener);
    }

    private void initAdapter() {
        // The list is shared with the adapter, and this fragment is passed as the ItemViewFactory
        // that builds each row.
        topics = new ArrayList<TopicGroupList>();
        adapter = new EmptyViewListAdapter(context, topics, this);
        listView.setAdapter(adapter);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
        TopicGroupHolder topicViewHolder;
        // New rows are inflated once and keep their TopicGroupHolder in the view tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sns_topic, null, false);
            topicViewHolder = new TopicGroupHolder(context, convertView);
            convertView.setTag(topicViewHolder);
        } else {
            topicViewHolder = (TopicGroupHolder) convertView.getTag();
        }
        topicViewHolder.bindData(topics.get(position), 1);
        return convertView;
    }

    @Override
    protected void showEmpty() {
        // The text is set before super.showEmpty so that the empty view shows it.
        setEmptyText(getResources().getString(R.string.empty_fail));
        super.showEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_search_list, container, false);
        initViews();
        initAdapter();
        setListeners();
        return this.rootView;
    }
}
