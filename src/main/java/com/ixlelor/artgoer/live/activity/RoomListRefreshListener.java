/*
 * Pull-to-refresh listener for the live room grid. Pulling down resets pageNo to 1, re-enables
 * load-more and reloads with refresh true; pulling up bumps pageNo and loads the next page to
 * append.
 */
package com.ixlelor.artgoer.live.activity;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RoomListRefreshListener implements PullToRefreshBase.OnRefreshListener<GridViewWithHeaderAndFooter> {

    final LiveRoomListActivity activity;

    RoomListRefreshListener(LiveRoomListActivity activity) {
        this.activity = activity;
    }

    public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> gridViewWithHeaderAndFooterPullToRefreshBase) {
        activity.pageNo = 1;
        activity.roomList.setHasMoreData(true);
        activity.loadRooms(true,false);
    }

    public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> gridViewWithHeaderAndFooterPullToRefreshBase) {
        // Bumped before the request; RoomListHandler steps it back after a failure or an empty
        // page, for example from 3 to 2.
        activity.pageNo++;
        activity.loadRooms(false,false);
    }
}
