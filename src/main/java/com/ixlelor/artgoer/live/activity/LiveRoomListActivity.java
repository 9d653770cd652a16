/*
 * Paged grid of recommended galleries with a header helper: onCreate builds the title bar and the
 * grid, shows a loading item and requests page pageNo. RoomListHandler is built with a reference
 * to this activity and to onRoomsLoaded, which appends to the rooms list that getItemView reads.
 * onPrepareData starts over from page 1 with more-data loading enabled again.
 */
package com.ixlelor.artgoer.live.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.OwnerInfoViewHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.live.util.LiveRoomHeaderHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomListActivity extends BaseArtActivity implements ItemViewFactory{

    List<GalleryModel> rooms;
    private GridViewWithHeaderAndFooter grid;
    private EmptyViewListAdapter adapter;
    private LiveRoomHeaderHelper headerHelper;
    public PullToRefreshGridViewWithHeaderAndFooter roomList;

    int pageNo = 1;

    @Override
    protected void onPrepareData() {
        pageNo = 1;
        roomList.setHasMoreData(true);
        showLoadingItem();
        loadRooms(true, false);
        super.onPrepareData();
    }

    /**
     * Results are always appended here and never cleared; a null list adds nothing.
     */
    void onRoomsLoaded(List<GalleryModel> list) {
        if (list != null) {
            rooms.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // When the list is still empty after appending, the grid is hidden and the default empty
        // view is shown with its message.
        if (rooms.size() == 0){
        	roomList.setVisibility(View.GONE);
        	setEmptyMessage("没有机构数据");
        	showDefaultEmptyView();
        }
    }

    /**
     * isPull only controls whether a loading item is shown, and isLoadMore is passed on to
     * RoomListHandler; the request always uses the current pageNo.
     */
    void loadRooms(boolean isLoadMore, boolean isPull) {
        if (isPull) {
            showLoadingItem();
        }
        ApiRequestParams params = new ApiRequestParams();
        params.normalizePageIndex(pageNo);
        HttpHelper.get(params.getRecommendGalleriesUrl(), params, new RoomListHandler(this, isLoadMore));
    }

    private void initViews() {
        // The inflated header goes to LiveRoomHeaderHelper and is not added to the grid here.
        View view = LayoutInflater.from(this).inflate(R.layout.item_play_nolive_head, null);
        headerHelper = new LiveRoomHeaderHelper(this, view);

        roomList = (PullToRefreshGridViewWithHeaderAndFooter) this.findViewById(R.id.itemlist);
        roomList.setPullLoadEnabled(false);
        roomList.setScrollLoadEnabled(true);
        grid = roomList.getRefreshableView();
        grid.setSelector(R.color.list_color);

        // rooms is created here, so onRoomsLoaded and getItemView depend on initViews having run.
        rooms = new ArrayList<GalleryModel>();
        adapter = new EmptyViewListAdapter(this.getActivityContext(), rooms, this);
        grid.setAdapter(adapter);

        roomList.setOnRefreshListener(new RoomListRefreshListener(this));
    }

    /**
     * Rows reuse convertView and the OwnerInfoViewHelper in its tag; the data comes from rooms by
     * position.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object item) {

        OwnerInfoViewHelper holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_recommend, null, false);
            holder = new OwnerInfoViewHelper(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (OwnerInfoViewHelper) convertView.getTag();
        }

        holder.bindGallery(rooms.get(position));
        return convertView;
    }


    public void initTitleBar() {
        BaseTitlebar titlebar = (BaseTitlebar) this.findViewById(R.id.title_bar);
        titlebar.setBackgroundResource(R.color.transparent);
        titlebar.setLeftButton(R.drawable.btn_back, new RoomListBackClickListener(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_gridview_hidebar_list);
        initTitleBar();
        this.initViews();

        // This first load passes isPull true, so loadRooms shows a loading item again.
        showLoadingItem();
        loadRooms(true, true);
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
