/*
 * Shows a paged list of topics for one category id, loaded page by page over HTTP. onCreateView
 * reads the category id from the arguments, wires up the pull-to-refresh list, sends the first
 * request and then attaches the adapter. ArticleCategoryRefreshListener changes page and calls
 * loadData, and ArticleCategoryResponseHandler parses the reply and hands it to appendItems. The
 * topics list is shared with the adapter, so appendItems changes it in place and then notifies the
 * adapter. page is package-visible because the listener and the handler read and change it.
 */
package com.ixlelor.artgoer.business.found;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.haarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.TopicCardHolder;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicVoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文分类列表
 */
public class ArticleCategoryFragment extends BaseFragment implements OnDismissCallback, ItemViewFactory {

    private List<TopicVoModel> topics;
    private EmptyViewListAdapter adapter;
    PullToRefreshListView refreshList;
    /**
     * The 1-based page to request next; pull-down sets it back to 1 and pull-up adds 1 before
     * calling loadData.
     */
    int page = 1;

    private ListView listView;
    /**
     * Stays 1 when the fragment has no arguments or no "id" entry.
     */
    private int categoryId = 1;

    /**
     * A reply for page 1 replaces the list, and later pages append. A null or empty reply keeps
     * the current items and turns off further scroll loading: if page 2 comes back empty after 10
     * items, those 10 stay shown. A null reply on page 1 does not clear old items.
     */
    void appendItems(List<TopicVoModel> topics) {
        if (topics != null && page == 1)
            this.topics.clear();
        if (topics != null && topics.size() > 0) {
            this.topics.addAll(topics);
        } else {
            refreshList.setHasMoreData(false);
        }
        adapter.notifyDataSetChanged();
        // The empty view appears only when nothing at all is held, such as after an empty first
        // page.
        if (this.topics.size() == 0) {
            showEmpty();
        }
    }

    /**
     * Builds the request from categoryId and the current page; the reply reaches appendItems
     * through the handler, which also ends the refresh animation.
     */
    void loadData(boolean refresh) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getTopicListUrl(categoryId);
        params.normalizePageIndex(page);
        Logger.verbose("图文分类：" + url + "?" + params.toString());
        ArticleCategoryResponseHandler handler = new ArticleCategoryResponseHandler(this);
        HttpHelper.getClient().get(url, params, handler);

    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            categoryId = arguments.getInt("id", 1);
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

        ArticleCategoryRefreshListener refreshListener = new ArticleCategoryRefreshListener(this);
        refreshList.setOnRefreshListener(refreshListener);
        // The loading view stays up until the handler hides it on success or failure.
        showLoading();
        // The request goes out before initAdapter runs, so adapter must exist by the time the
        // handler calls appendItems.
        loadData(true);
    }

    private void setListeners() {
        ArticleCategoryItemClickListener listener = new ArticleCategoryItemClickListener(this);
        listView.setOnItemClickListener(listener);
    }

    private void initAdapter() {

        topics = new ArrayList<TopicVoModel>();
        // The adapter is given the same list instance that appendItems changes, and this fragment
        // is passed as the ItemViewFactory that builds rows.
        adapter = new EmptyViewListAdapter(context, topics, this);
        listView.setAdapter(adapter);
    }


    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
        TopicCardHolder topicHolder;
        // Recycled rows carry their TopicCardHolder in the view tag, so inflation and holder
        // creation happen only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_artcle_recommend_s2, null, false);
            topicHolder = new TopicCardHolder(context, convertView);
            convertView.setTag(topicHolder);
        } else {
            topicHolder = (TopicCardHolder) convertView.getTag();
        }
        // Binds from topics by position rather than from the item argument; the author part of the
        // card is then hidden for this list.
        topicHolder.bindTopic(topics.get(position), 4);
        topicHolder.hideAuthor();
        return convertView;
    }


    @Override
    public void onDismiss(AbsListView absListView, int[] ints) {

    }

    @Override
    protected void showEmpty() {
        // The text is set before super.showEmpty so that it shows with the empty view.
        setEmptyText(getResources().getString(R.string.empty_fail));
        super.showEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_search_list, container, false);
        // Arguments are read before initViews because initViews sends the first request, which
        // uses categoryId.
        readArguments();
        initViews();
        initAdapter();
        setListeners();
        return this.rootView;
    }
}
