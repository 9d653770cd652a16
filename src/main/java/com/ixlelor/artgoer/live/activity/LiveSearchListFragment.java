/*
 * Fragment showing a pull-to-refresh list of live channels that loads more as it scrolls.
 * onCreateView inflates the layout, wires the list and its listeners, starts the first load, and
 * then creates the backing list and adapter. List responses come back through
 * LiveSearchListHandler, which calls showLineList to replace or append rows. Row taps fetch room
 * details through LiveSearchEnterHandler. The static helpers let those package classes reach the
 * private methods, and page is shared with LiveSearchRefreshListener, which resets or bumps it
 * before each load.
 */
package com.ixlelor.artgoer.live.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.LiveViewHolder;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveOnfferLine;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchListFragment extends BaseFragment implements ItemViewFactory {
    /**
     * Backing rows for the adapter, created once in initAdapter and changed in place, so the
     * adapter always sees the same list.
     */
    List<LiveOnfferLine> lineList;
    PullToRefreshListView refreshListView;
    /**
     * 1-based number of the last requested page: pull-down resets it to 1, pull-up bumps it, and
     * an empty appended page steps it back.
     */
    int page = 1;
    private EmptyViewListAdapter adapter;
    private ListView listView;

    /**
     * Fetches one channel's details; LiveSearchEnterHandler then chooses between the player, the
     * login screen and the user page.
     */
    private void loadRoomInfo(LiveOnfferLine line) {
        ApiRequestParams params = new ApiRequestParams();
        // Here the query string is appended by hand, while loadLineList passes params to the
        // client separately.
        String url = params.getLiveVideoDetailUrl(line.id) + "?" + params.toString();
        Logger.verbose("直播房间数据:" + url + "?" + params.toString());
        HttpHelper.getClient().get(url, new LiveSearchEnterHandler(this, line));
    }

    /**
     * Package-level bridge so that the item click listener can call the private loadRoomInfo.
     */
    static void loadRoomInfo(LiveSearchListFragment fragment, LiveOnfferLine line) {
        fragment.loadRoomInfo(line);
    }

    /**
     * Bridge used by LiveSearchListHandler to deliver a parsed page.
     */
    static void showLineList(LiveSearchListFragment fragment, List<LiveOnfferLine> lines, boolean refresh) {
        fragment.showLineList(lines, refresh);
    }

    /**
     * Bridge used by LiveSearchRefreshListener after it has adjusted page.
     */
    static void loadLineList(LiveSearchListFragment fragment, boolean refresh) {
        fragment.loadLineList(refresh);
    }

    private void showLineList(List<LiveOnfferLine> lines, boolean refresh) {
        // A refresh replaces all rows; otherwise the new page is appended after the existing ones.
        if (refresh)
            lineList.clear();

        // A null page adds nothing, but the adapter is still notified.
        if (lines != null)
            lineList.addAll(lines);

        adapter.notifyDataSetChanged();

        // An empty or missing appended page marks the end. page steps back (3 becomes 2, 1 stays
        // 1), so it points at the last page with data, and load-more stays off until the next
        // pull-down.
        if (!refresh && (lines == null || lines.size() == 0)) {
            page = page > 1 ? page - 1 : 1;
            refreshListView.setHasMoreData(false);
        }
    }

    private void loadLineList(boolean refresh) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getLiveVideoListUrl();
        // The current page goes into the request params here; the refresh flag travels with the
        // handler to showLineList.
        params.normalizePageIndex(page);
        LiveSearchListHandler handler = new LiveSearchListHandler(this, refresh);
        HttpHelper.getClient().get(url, params, handler);
    }

    private void initAdapter() {

        lineList = new ArrayList<LiveOnfferLine>();
        adapter = new EmptyViewListAdapter(hostActivity, lineList, this);
        listView.setAdapter(adapter);
    }

    private void initView() {
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        listView = refreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setSelector(R.color.list_color);
        listView.setOnItemClickListener(new LiveSearchItemClickListener(this));
        LiveSearchRefreshListener refreshListener = new LiveSearchRefreshListener(this);
        refreshListView.setOnRefreshListener(refreshListener);
        // The loading view stays until LiveSearchListHandler hides it on either success or
        // failure.
        showLoading();
        // The response is asynchronous, so it arrives after initAdapter has created lineList and
        // the adapter, both of which showLineList uses.
        loadLineList(true);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object object) {

        LiveViewHolder holder;
        // Rows are recycled: a new view gets a LiveViewHolder stored in its tag, a reused view
        // returns it, and bind fills it for this position.
        if (convertView == null) {
            convertView = LayoutInflater.from(hostActivity).inflate(R.layout.item_live_people, null, false);
            holder = new LiveViewHolder(hostActivity, convertView);
            convertView.setTag(holder);
        } else {
            holder = (LiveViewHolder) convertView.getTag();
        }
        holder.bind(lineList.get(position));

        return convertView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before initView, which looks up the list inside it.
        rootView = inflater.inflate(R.layout.fm_search_list, container, false);
        // initView must run first because initAdapter sets the adapter on the listView that
        // initView obtains.
        initView();
        initAdapter();
        return rootView;
    }
}
