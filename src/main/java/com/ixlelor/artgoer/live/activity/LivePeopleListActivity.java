/*
 * Paged list of live broadcasters: onCreate builds the title bar, then the pull list, then the
 * adapter, and the first page is requested at once. LivePeopleListHandler is built with a
 * reference to this activity and to onPeopleLoaded, which replaces or extends the shared people
 * list that getItemView reads. A tap goes through openLiveRoom, which fetches room details for
 * LiveRoomEnterHandler. pageNo holds the current page for the load calls and the refresh listener.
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
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveOnfferLine;

import java.util.ArrayList;
import java.util.List;

public class LivePeopleListActivity extends BaseArtActivity implements ItemViewFactory{

    private ListView listView;
    private EmptyViewListAdapter adapter;
    List<LiveOnfferLine> people;

    PullToRefreshListView pullList;

    int pageNo = 1;

    /**
     * This GET is sent without a params object, so the params' string form is appended to the room
     * URL after a question mark instead.
     */
    void openLiveRoom(LiveOnfferLine item) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getLiveVideoDetailUrl(item.id) + "?" + params.toString();
        Logger.verbose("直播房间数据:"+url+"?"+params.toString());
        HttpHelper.getClient().get(url, new LiveRoomEnterHandler(this, item));
    }

    /**
     * A refresh empties people before adding, while a load-more appends; a null list adds nothing,
     * but the adapter is still notified.
     */
    void onPeopleLoaded(List<LiveOnfferLine> list, boolean isRefresh) {
        if (isRefresh) {
            people.clear();
        }
        if (list != null) {
            people.addAll(list);
        }
        adapter.notifyDataSetChanged();

        // An empty or null load-more page lowers pageNo by one, never below 1 (3 becomes 2, 1
        // stays 1), and turns off further scroll loading.
        if (!isRefresh && (list == null || list.size() == 0)) {
            pageNo = pageNo > 1 ? pageNo - 1 : 1;
            pullList.setHasMoreData(false);
        }
    }

    /**
     * isRefresh is used here only to build the handler; the request always asks for the current
     * pageNo.
     */
    void loadPeople(boolean isRefresh) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getLiveVideoListUrl();
        params.normalizePageIndex(pageNo);
        LivePeopleListHandler handler = new LivePeopleListHandler(this, isRefresh);
        HttpHelper.getClient().get(url, params, handler);
    }

    /**
     * Must run after initViews, which assigns listView.
     */
    private void initAdapter() {
        people = new ArrayList<LiveOnfferLine>();
        adapter = new EmptyViewListAdapter(this, people, this);
        this.listView.setAdapter(adapter);
    }

    private void initViews() {

        pullList = (PullToRefreshListView) this.findViewById(R.id.listitem);
        pullList.setPullLoadEnabled(false);
        pullList.setScrollLoadEnabled(true);
        listView = pullList.getRefreshableView();
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setSelector(R.color.list_color);
        listView.setOnItemClickListener(new LivePeopleItemClickListener(this));

        LivePeopleRefreshListener refreshListener = new LivePeopleRefreshListener(this);
        pullList.setOnRefreshListener(refreshListener);

        showLoadingItem();
        loadPeople(true);
    }

    /**
     * Rows reuse convertView and the LiveViewHolder kept in its tag; the bound data is taken from
     * people by position, not from the item argument.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object item) {

        LiveViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_live_people, null, false);
            holder = new LiveViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (LiveViewHolder) convertView.getTag();
        }

        holder.bind(people.get(position));
        return convertView;
    }

    public void initTitleBar() {
        BaseTitlebar titlebar = (BaseTitlebar) this.findViewById(R.id.title_bar);
        titlebar.setTitle("直播");
        titlebar.setLeftButton(R.drawable.btn_back, new LivePeopleCloseListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_listview);
        initTitleBar();
        this.initViews();
        this.initAdapter();

    }
}
